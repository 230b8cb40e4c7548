/*
 * Builds a model with its no-argument constructor, then walks the object's fields, handing each
 * known one to its FbJsonField and skipping the rest.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Reads a JSON object into a new model through the model's field map; unknown fields are skipped.
 */
public class ModelJsonDeserializer<T> extends JsonDeserializer<T> {
    private final Class<T> modelClass;
    private final Map<String, FbJsonField> fields;

    protected ModelJsonDeserializer(Class<T> modelClass, Map<String, FbJsonField> fields) {
        this.modelClass = modelClass;
        this.fields = fields;
    }

    @Override
    public T deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        T model;
        try {
            // The model needs a no-argument constructor; it may be private because access is
            // forced, and any reflection failure becomes an IllegalStateException.
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Accepts a parser at START_OBJECT or already at the first FIELD_NAME; for {} the loop
        // never runs and every field keeps its constructor default.
        JsonToken token = parser.currentToken() == JsonToken.START_OBJECT ? parser.nextToken() : parser.currentToken();
        for (; token == JsonToken.FIELD_NAME; token = parser.nextToken()) {
            FbJsonField field = fields.get(parser.currentName());
            parser.nextToken();
            if (field == null) {
                // skipChildren passes over a nested object or array; for a scalar it does nothing,
                // and the loop's nextToken then moves on.
                parser.skipChildren();
            } else {
                field.deserialize(model, parser, context);
            }
        }
        return model;
    }
}
