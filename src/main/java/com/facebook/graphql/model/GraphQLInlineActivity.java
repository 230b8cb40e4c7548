/*
 * Node kind for inline activities; only its id and name are parcelled.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * An activity shown inline.
 */
public final class GraphQLInlineActivity extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLInlineActivity> CREATOR = creator(GraphQLInlineActivity.class);
}
