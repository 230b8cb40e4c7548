/*
 * Photo node type whose Parcel CREATOR comes from creator(GraphQLPhoto.class).
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A photo.
 */
public final class GraphQLPhoto extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLPhoto> CREATOR = creator(GraphQLPhoto.class);
}
