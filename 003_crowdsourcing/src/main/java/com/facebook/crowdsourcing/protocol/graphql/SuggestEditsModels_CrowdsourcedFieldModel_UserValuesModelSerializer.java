package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonSerializer;

public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer extends FbJsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> {
    public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer() {
        super(SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer.fieldNameToJsonFieldMap);
    }
}
