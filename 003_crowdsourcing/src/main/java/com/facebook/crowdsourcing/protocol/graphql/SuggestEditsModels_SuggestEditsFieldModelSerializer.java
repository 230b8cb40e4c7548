package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonSerializer;

public class SuggestEditsModels_SuggestEditsFieldModelSerializer extends FbJsonSerializer<SuggestEditsModels$SuggestEditsFieldModel> {
    public SuggestEditsModels_SuggestEditsFieldModelSerializer() {
        super(SuggestEditsModels_SuggestEditsFieldModelDeserializer.fieldNameToJsonFieldMap);
    }
}
