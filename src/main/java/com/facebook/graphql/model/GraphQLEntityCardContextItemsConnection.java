package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * The context items of an entity card.
 */
public final class GraphQLEntityCardContextItemsConnection extends GraphQLConnection {
    public static final Parcelable.Creator<GraphQLEntityCardContextItemsConnection> CREATOR = creator(GraphQLEntityCardContextItemsConnection.class);
}
