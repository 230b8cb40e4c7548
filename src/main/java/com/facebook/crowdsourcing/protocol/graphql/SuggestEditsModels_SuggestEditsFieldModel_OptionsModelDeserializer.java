/*
 * Reads an option model from JSON with a field table built once from the model class; the options
 * serializer reuses this table, so reading and writing options rest on one table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class);

    public SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer() {
        super(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class, fieldNameToJsonFieldMap);
    }
}
