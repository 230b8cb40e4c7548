/*
 * Reads a section's field list model from JSON. The field table is derived once, at class
 * initialization, from the model class and passed with it to the base deserializer, and the
 * matching serializer reuses it.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class);

    public SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer() {
        super(SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel.class, fieldNameToJsonFieldMap);
    }
}
