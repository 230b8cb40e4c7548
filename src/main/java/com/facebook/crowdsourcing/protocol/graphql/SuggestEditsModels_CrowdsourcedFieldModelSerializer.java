/*
 * Writes the crowdsourced field model as JSON with the deserializer's static field table; touching
 * that field loads the deserializer class first.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_CrowdsourcedFieldModelSerializer extends ModelJsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel> {
    public SuggestEditsModels_CrowdsourcedFieldModelSerializer() {
        super(SuggestEditsModels_CrowdsourcedFieldModelDeserializer.fieldNameToJsonFieldMap);
    }
}
