/*
 * Writes a GroupAdminsModel as JSON using the deserializer's table, so the count and edges fields
 * keep the names they are read under.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.ModelJsonSerializer;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelSerializer extends ModelJsonSerializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel> {
    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelSerializer() {
        super(FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
