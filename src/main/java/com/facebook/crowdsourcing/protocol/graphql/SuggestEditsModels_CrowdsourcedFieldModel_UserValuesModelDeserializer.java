/*
 * Reads the user values model from JSON with a field table computed once from the model class when
 * this class loads and shared with the matching serializer.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class);

    public SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer() {
        super(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class, fieldNameToJsonFieldMap);
    }
}
