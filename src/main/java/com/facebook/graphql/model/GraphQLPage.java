/*
 * Page node type whose Parcel CREATOR comes from creator(GraphQLPage.class).
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * A page.
 */
public final class GraphQLPage extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLPage> CREATOR = creator(GraphQLPage.class);
}
