package com.facebook.groups.treehouse.memberlist.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The values that a new GroupAdminsModel starts with.
 */
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$Builder {
    int count;
    @Nullable
    ImmutableList<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel> edges;
}
