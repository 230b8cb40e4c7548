/*
 * Reads a FetchGroupAdminIdsModel from JSON. It uses the field table that FbJsonField.fieldsOf
 * builds from the model class, and the serializer reuses that same table.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer extends ModelJsonDeserializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel> {
    /**
     * Public and static so the serializer writes with the table the deserializer reads with.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel.class);

    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer() {
        super(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel.class, fieldNameToJsonFieldMap);
    }
}
