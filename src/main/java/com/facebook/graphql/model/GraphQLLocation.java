/*
 * Node kind for locations; its CREATOR rebuilds the id and name.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A location.
 */
public final class GraphQLLocation extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLLocation> CREATOR = creator(GraphQLLocation.class);
}
