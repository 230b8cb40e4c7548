/*
 * Node kind for groups; its CREATOR rebuilds the id and name.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A group.
 */
public final class GraphQLGroup extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLGroup> CREATOR = creator(GraphQLGroup.class);
}
