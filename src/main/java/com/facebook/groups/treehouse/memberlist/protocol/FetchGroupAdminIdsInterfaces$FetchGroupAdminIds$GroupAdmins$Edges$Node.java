package com.facebook.groups.treehouse.memberlist.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * An admin, whose primary key is the admin's id.
 */
public interface FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins$Edges$Node extends Parcelable, GraphQLVisitableModel, GraphQLPersistableNode {
}
