/*
 * Connection kind for event members; its CREATOR rebuilds one from a parcelled count.
 */
package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * The members of an event.
 */
public final class GraphQLEventMembersConnection extends GraphQLConnection {
    public static final Parcelable.Creator<GraphQLEventMembersConnection> CREATOR = creator(GraphQLEventMembersConnection.class);
}
