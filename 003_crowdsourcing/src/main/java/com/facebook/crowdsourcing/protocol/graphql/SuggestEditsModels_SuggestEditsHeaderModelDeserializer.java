package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_SuggestEditsHeaderModelDeserializer extends FbJsonDeserializer<SuggestEditsModels$SuggestEditsHeaderModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$SuggestEditsHeaderModel.class);

    public SuggestEditsModels_SuggestEditsHeaderModelDeserializer() {
        super(SuggestEditsModels$SuggestEditsHeaderModel.class, fieldNameToJsonFieldMap);
    }
}
