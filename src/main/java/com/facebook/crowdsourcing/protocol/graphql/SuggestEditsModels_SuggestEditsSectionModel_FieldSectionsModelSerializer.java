/*
 * Writes a section's field list model as JSON with the field table held statically by its
 * deserializer, so reading and writing share it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer extends ModelJsonSerializer<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel> {
    public SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer() {
        super(SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
