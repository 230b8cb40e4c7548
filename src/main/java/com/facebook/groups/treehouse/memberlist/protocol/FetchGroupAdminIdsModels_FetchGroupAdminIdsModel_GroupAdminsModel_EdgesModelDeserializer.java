/*
 * Reads one admin edge, an EdgesModel, from JSON. Its field table is built by FbJsonField.fieldsOf
 * from the model class and shared with the serializer for the same model.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModelDeserializer extends ModelJsonDeserializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel> {
    /**
     * Public and static so the serializer writes with this same name-to-field table.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel.class);

    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModelDeserializer() {
        super(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel.class, fieldNameToJsonFieldMap);
    }
}
