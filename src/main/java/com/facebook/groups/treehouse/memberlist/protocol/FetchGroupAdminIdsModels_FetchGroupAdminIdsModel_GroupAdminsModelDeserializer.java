/*
 * Reads the admin connection, a GroupAdminsModel, from JSON. The field table comes from
 * FbJsonField.fieldsOf on the model class and is shared with the matching serializer.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelDeserializer extends ModelJsonDeserializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel> {
    /**
     * Kept public and static so the serializer can name the same table.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel.class);

    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelDeserializer() {
        super(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel.class, fieldNameToJsonFieldMap);
    }
}
