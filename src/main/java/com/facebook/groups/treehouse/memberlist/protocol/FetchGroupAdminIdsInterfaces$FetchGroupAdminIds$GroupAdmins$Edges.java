package com.facebook.groups.treehouse.memberlist.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * One edge of the admin connection.
 */
public interface FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins$Edges extends Parcelable, GraphQLVisitableModel {
}
