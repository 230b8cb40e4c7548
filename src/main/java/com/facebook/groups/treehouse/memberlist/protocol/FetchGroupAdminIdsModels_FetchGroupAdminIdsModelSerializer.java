/*
 * Writes a FetchGroupAdminIdsModel as JSON with the deserializer's field table, so written field
 * names match the names read back.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.ModelJsonSerializer;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModelSerializer extends ModelJsonSerializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel> {
    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModelSerializer() {
        super(FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
