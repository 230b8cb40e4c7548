/*
 * Holds an aggregated story's substories as Jackson reads them from nodes, and hands them out as
 * immutable copies.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The substories of an aggregated story.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLSubstoriesConnection {
    @JsonProperty("nodes")
    @Nullable
    private List<GraphQLStory> nodes;

    /**
     * Null when the answer had no nodes.
     */
    @Nullable
    public final ImmutableList<GraphQLStory> getNodes() {
        // Each call makes a new copy that holds the same story objects, so setting parent on them,
        // as GraphQLStory does, reaches the stored stories.
        return ImmutableListHelper.toImmutableList(this.nodes);
    }
}
