/*
 * Place node type whose Parcel CREATOR comes from creator(GraphQLPlace.class).
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A place.
 */
public final class GraphQLPlace extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLPlace> CREATOR = creator(GraphQLPlace.class);
}
