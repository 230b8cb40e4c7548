package com.facebook.groups.treehouse.memberlist.protocol;

import javax.annotation.Nullable;

/**
 * The values that a new FetchGroupAdminIdsModel starts with.
 */
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$Builder {
    @Nullable
    FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel groupAdmins;
}
