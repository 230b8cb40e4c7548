package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonSerializer;

public class SuggestEditsModels_CrowdsourcedFieldModelSerializer extends FbJsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel> {
    public SuggestEditsModels_CrowdsourcedFieldModelSerializer() {
        super(SuggestEditsModels_CrowdsourcedFieldModelDeserializer.fieldNameToJsonFieldMap);
    }
}
