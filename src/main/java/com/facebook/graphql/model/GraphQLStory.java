package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A feed story, read by Jackson. An aggregated story holds its substories, and each substory
 * knows the story it was read under as its parent.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLStory {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;
    @JsonProperty("message")
    @Nullable
    private GraphQLTextWithEntities message;
    @JsonProperty("actors")
    @Nullable
    private List<GraphQLActor> actors;
    @JsonProperty("all_substories")
    @Nullable
    private GraphQLSubstoriesConnection allSubstories;
    @JsonProperty("feedback")
    @Nullable
    private GraphQLFeedback feedback;
    @JsonProperty("tracking")
    @Nullable
    private ArrayNode trackingCodes;
    @Nullable
    private GraphQLStory parent;

    @JsonSetter("all_substories")
    private void setAllSubstories(@Nullable GraphQLSubstoriesConnection allSubstories) {
        this.allSubstories = allSubstories;
        if (allSubstories != null && allSubstories.getNodes() != null) {
            for (GraphQLStory substory : allSubstories.getNodes()) {
                substory.parent = this;
            }
        }
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nullable
    public final GraphQLTextWithEntities getMessage() {
        return this.message;
    }

    public final ImmutableList<GraphQLActor> getActors() {
        return this.actors == null ? ImmutableList.<GraphQLActor>of() : ImmutableList.copyOf(this.actors);
    }

    /**
     * The first actor, or null for a story without actors.
     */
    @Nullable
    public final GraphQLActor getPrimaryActor() {
        return this.actors == null || this.actors.isEmpty() ? null : this.actors.get(0);
    }

    @Nullable
    public final GraphQLSubstoriesConnection getAllSubstories() {
        return this.allSubstories;
    }

    /**
     * The aggregated story whose substories hold this one; null for a story read on its own.
     */
    @Nullable
    public final GraphQLStory getParent() {
        return this.parent;
    }

    @Nullable
    public final GraphQLFeedback getFeedback() {
        return this.feedback;
    }

    /**
     * The total count of comments on the story, as its feedback reports it (not only those
     * loaded).
     */
    public final int getCommentsCount() {
        return this.feedback == null || this.feedback.getComments() == null ? 0 : this.feedback.getComments().getCount();
    }

    @Nullable
    public final ArrayNode getTrackingCodes() {
        return this.trackingCodes;
    }
}
