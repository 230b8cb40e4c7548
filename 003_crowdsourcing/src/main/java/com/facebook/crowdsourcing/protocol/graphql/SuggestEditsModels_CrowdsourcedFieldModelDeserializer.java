package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_CrowdsourcedFieldModelDeserializer extends FbJsonDeserializer<SuggestEditsModels$CrowdsourcedFieldModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$CrowdsourcedFieldModel.class);

    public SuggestEditsModels_CrowdsourcedFieldModelDeserializer() {
        super(SuggestEditsModels$CrowdsourcedFieldModel.class, fieldNameToJsonFieldMap);
    }
}
