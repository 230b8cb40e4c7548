package com.facebook.graphql.model;

import android.os.Parcelable;

/**
 * How an item can be reported.
 */
public final class GraphQLReportInfo extends GraphQLNode {
    public static final Parcelable.Creator<GraphQLReportInfo> CREATOR = creator(GraphQLReportInfo.class);
}
