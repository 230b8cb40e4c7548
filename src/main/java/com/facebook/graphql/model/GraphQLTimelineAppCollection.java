/*
 * Timeline collection node type; its Parcel CREATOR comes from creator with this class.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A collection on a timeline.
 */
public final class GraphQLTimelineAppCollection extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLTimelineAppCollection> CREATOR = creator(GraphQLTimelineAppCollection.class);
}
