/*
 * Reads the header model from JSON with a field table computed once from the header class when
 * this class loads; the header serializer reuses the same table instead of building its own.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_SuggestEditsHeaderModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$SuggestEditsHeaderModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$SuggestEditsHeaderModel.class);

    public SuggestEditsModels_SuggestEditsHeaderModelDeserializer() {
        super(SuggestEditsModels$SuggestEditsHeaderModel.class, fieldNameToJsonFieldMap);
    }
}
