/*
 * Reads the suggest-edits field model from JSON. The field table is computed once from the model's
 * class at class initialization and handed, along with the class, to the base deserializer, and
 * the serializer reuses it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_SuggestEditsFieldModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$SuggestEditsFieldModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$SuggestEditsFieldModel.class);

    public SuggestEditsModels_SuggestEditsFieldModelDeserializer() {
        super(SuggestEditsModels$SuggestEditsFieldModel.class, fieldNameToJsonFieldMap);
    }
}
