/*
 * Read-only comment model that Jackson fills directly into its fields. Getter auto-detection is
 * off, so the getters play no part in JSON mapping, and nothing here writes the fields.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A comment on a story: its author, its body and its approximate place among the story's
 * comments (0 when unknown).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLComment {
    /**
     * There are no setters; Jackson sets these private fields by reflection under their
     * JsonProperty names.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("author")
    @Nullable
    private GraphQLActor author;
    @JsonProperty("body")
    @Nullable
    private GraphQLTextWithEntities body;
    @JsonProperty("approximate_position")
    private int approximatePosition;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final GraphQLActor getAuthor() {
        return this.author;
    }

    @Nullable
    public final GraphQLTextWithEntities getBody() {
        return this.body;
    }

    public final int getApproximatePosition() {
        return this.approximatePosition;
    }
}
