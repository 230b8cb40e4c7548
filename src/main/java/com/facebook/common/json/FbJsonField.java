package com.facebook.common.json;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One JSON field of a model: the Java field that its @JsonProperty names, and the @JsonGetter of
 * the same name, if the model has one, which serialization reads instead of the field.
 */
public final class FbJsonField {
    private final Field field;
    private final Method getter;

    private FbJsonField(Field field, Method getter) {
        this.field = field;
        this.getter = getter;
        field.setAccessible(true);
    }

    /**
     * Maps each JSON field name of the model class to its field, in name order.
     */
    public static Map<String, FbJsonField> fieldsOf(Class<?> modelClass) {
        Map<String, Method> getters = new TreeMap<>();
        for (Method method : modelClass.getMethods()) {
            if (method.isAnnotationPresent(JsonGetter.class)) {
                getters.put(method.getAnnotation(JsonGetter.class).value(), method);
            }
        }
        Map<String, FbJsonField> fields = new TreeMap<>();
        for (Field field : modelClass.getDeclaredFields()) {
            JsonProperty property = field.getAnnotation(JsonProperty.class);
            if (property != null) {
                fields.put(property.value(), new FbJsonField(field, getters.get(property.value())));
            }
        }
        return ImmutableMap.copyOf(fields);
    }

    public Object get(Object model) {
        try {
            return getter != null ? getter.invoke(model) : field.get(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the parser's current value into this field of the model. A JSON null reads as null (a
     * primitive's as its default), lists become ImmutableLists, and an enum name that the enum
     * lacks becomes its UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserialize(Object model, JsonParser parser, DeserializationContext context) throws IOException {
        JavaType type = context.getTypeFactory().constructType(field.getGenericType());
        Object value;
        if (parser.hasToken(JsonToken.VALUE_NULL) && !type.isPrimitive()) {
            value = null;
        } else if (type.isTypeOrSubTypeOf(ImmutableList.class)) {
            List<?> list = context.readValue(parser, context.getTypeFactory().constructCollectionType(List.class, type.containedType(0)));
            value = list == null ? null : ImmutableList.copyOf(list);
        } else if (type.isEnumType()) {
            String name = parser.getValueAsString();
            try {
                value = name == null ? null : Enum.valueOf((Class<Enum>) type.getRawClass(), name);
            } catch (IllegalArgumentException unknown) {
                value = Enum.valueOf((Class<Enum>) type.getRawClass(), "UNSET_OR_UNRECOGNIZED_ENUM_VALUE");
            }
        } else {
            value = context.readValue(parser, type);
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
