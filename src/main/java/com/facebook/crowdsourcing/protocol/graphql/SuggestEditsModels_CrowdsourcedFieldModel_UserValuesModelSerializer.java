/*
 * Writes the user values model as JSON with the table owned by its deserializer; reading that
 * static field initializes the deserializer class, which builds the table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer extends ModelJsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> {
    public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer() {
        super(SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer.fieldNameToJsonFieldMap);
    }
}
