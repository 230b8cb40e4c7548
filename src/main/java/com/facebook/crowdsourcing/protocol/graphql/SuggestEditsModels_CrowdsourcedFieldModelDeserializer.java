/*
 * Reads the crowdsourced field model from JSON with a field table built once from the model class
 * when this class loads; the serializer reuses this same static table, so reading and writing
 * share one set of fields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class SuggestEditsModels_CrowdsourcedFieldModelDeserializer extends ModelJsonDeserializer<SuggestEditsModels$CrowdsourcedFieldModel> {
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(SuggestEditsModels$CrowdsourcedFieldModel.class);

    public SuggestEditsModels_CrowdsourcedFieldModelDeserializer() {
        super(SuggestEditsModels$CrowdsourcedFieldModel.class, fieldNameToJsonFieldMap);
    }
}
