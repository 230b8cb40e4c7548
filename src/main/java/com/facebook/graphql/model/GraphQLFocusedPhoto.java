package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A photo with a focus point.
 */
public final class GraphQLFocusedPhoto extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLFocusedPhoto> CREATOR = creator(GraphQLFocusedPhoto.class);
}
