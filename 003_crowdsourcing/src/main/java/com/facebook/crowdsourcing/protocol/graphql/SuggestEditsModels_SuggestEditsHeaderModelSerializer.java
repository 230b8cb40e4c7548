package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonSerializer;

public class SuggestEditsModels_SuggestEditsHeaderModelSerializer extends FbJsonSerializer<SuggestEditsModels$SuggestEditsHeaderModel> {
    public SuggestEditsModels_SuggestEditsHeaderModelSerializer() {
        super(SuggestEditsModels_SuggestEditsHeaderModelDeserializer.fieldNameToJsonFieldMap);
    }
}
