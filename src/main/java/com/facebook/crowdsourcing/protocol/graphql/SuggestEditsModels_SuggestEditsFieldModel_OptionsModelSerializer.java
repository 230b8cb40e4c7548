/*
 * Writes option models as JSON with the deserializer's shared field table, loading the
 * deserializer class to get it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer extends ModelJsonSerializer<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> {
    public SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer() {
        super(SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
