package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.common.json.FbJsonSerializer;

public class FetchGroupAdminIdsModels_FetchGroupAdminIdsModelSerializer extends FbJsonSerializer<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel> {
    public FetchGroupAdminIdsModels_FetchGroupAdminIdsModelSerializer() {
        super(FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer.fieldNameToJsonFieldMap);
    }
}
