/*
 * Jackson fills both fields by reflection; with getter detection off, the getters are plain reads
 * with no lazy loading or conversion.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A story's comments and the order in which they are shown by default.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLFeedback {
    @JsonProperty("default_comment_ordering")
    @Nullable
    private String defaultCommentOrdering;
    /**
     * Null when the JSON has no comments object, so callers check it before reading the count or
     * nodes.
     */
    @JsonProperty("comments")
    @Nullable
    private GraphQLCommentsConnection comments;

    @Nullable
    public final String getDefaultCommentOrdering() {
        return this.defaultCommentOrdering;
    }

    @Nullable
    public final GraphQLCommentsConnection getComments() {
        return this.comments;
    }
}
