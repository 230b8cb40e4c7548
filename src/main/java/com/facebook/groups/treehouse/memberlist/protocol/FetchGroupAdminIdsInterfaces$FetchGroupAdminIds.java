package com.facebook.groups.treehouse.memberlist.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * A group read for its admin ids.
 */
public interface FetchGroupAdminIdsInterfaces$FetchGroupAdminIds extends Parcelable, GraphQLVisitableModel {
}
