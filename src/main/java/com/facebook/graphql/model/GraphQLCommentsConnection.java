/*
 * Jackson sets both fields directly; getNodes hands out a copy, so callers cannot change the
 * stored list.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Some of a story's comments, with the count of all of them.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLCommentsConnection {
    @JsonProperty("count")
    private int count;
    @JsonProperty("nodes")
    @Nullable
    private List<GraphQLComment> nodes;

    public final int getCount() {
        return this.count;
    }

    public final ImmutableList<GraphQLComment> getNodes() {
        // A missing list gives an empty one; each call makes a new copy, and a null element would
        // make copyOf throw.
        return this.nodes == null ? ImmutableList.<GraphQLComment>of() : ImmutableList.copyOf(this.nodes);
    }
}
