/*
 * Writes a model as one JSON object, one member per entry of the field map, in the map's iteration
 * order, which is name order for maps from FbJsonField.fieldsOf.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a model as a JSON object through its field map, leaving out null values.
 */
public class ModelJsonSerializer<T> extends JsonSerializer<T> {
    private final Map<String, FbJsonField> fields;

    protected ModelJsonSerializer(Map<String, FbJsonField> fields) {
        this.fields = fields;
    }

    @Override
    public void serialize(T model, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeStartObject();
        for (Map.Entry<String, FbJsonField> entry : fields.entrySet()) {
            Object value = entry.getValue().get(model);
            // A primitive field comes back boxed and never null, so it is always written; a zero
            // int still appears as 0.
            if (value != null) {
                provider.defaultSerializeField(entry.getKey(), value, generator);
            }
        }
        generator.writeEndObject();
    }
}
