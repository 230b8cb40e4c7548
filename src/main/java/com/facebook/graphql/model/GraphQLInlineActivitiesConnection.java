/*
 * Connection kind for a story's inline activities; only its count is parcelled.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * The inline activities of a story.
 */
public final class GraphQLInlineActivitiesConnection extends GraphQLConnection {
    public static final Parcelable.Creator<GraphQLInlineActivitiesConnection> CREATOR = creator(GraphQLInlineActivitiesConnection.class);
}
