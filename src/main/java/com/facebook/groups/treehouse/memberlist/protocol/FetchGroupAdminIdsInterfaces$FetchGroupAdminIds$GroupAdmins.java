package com.facebook.groups.treehouse.memberlist.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The connection of a group's admins.
 */
public interface FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins extends Parcelable, GraphQLVisitableModel {
}
