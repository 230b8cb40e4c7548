package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonSerializer;

public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer extends FbJsonSerializer<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> {
    public SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer() {
        super(SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
