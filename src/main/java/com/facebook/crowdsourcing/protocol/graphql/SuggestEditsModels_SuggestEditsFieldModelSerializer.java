/*
 * Serializes the suggest-edits field model through the same static field table its deserializer
 * builds, so both directions use one property set.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_SuggestEditsFieldModelSerializer extends ModelJsonSerializer<SuggestEditsModels$SuggestEditsFieldModel> {
    public SuggestEditsModels_SuggestEditsFieldModelSerializer() {
        super(SuggestEditsModels_SuggestEditsFieldModelDeserializer.fieldNameToJsonFieldMap);
    }
}
