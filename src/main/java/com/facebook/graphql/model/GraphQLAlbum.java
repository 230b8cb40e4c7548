/*
 * Node kind whose CREATOR rebuilds an album's id and name.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A photo album.
 */
public final class GraphQLAlbum extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLAlbum> CREATOR = creator(GraphQLAlbum.class);
}
