/*
 * Pairs a comment with the story it belongs to, for a single inline comment row.
 */
package com.facebook.feed.rows.sections.comments;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;

/**
 * One comment shown under its story.
 */
public class InlineCommentData {
    /**
     * Public and final: the pair is set once in the constructor.
     */
    public final GraphQLStory story;
    /**
     * The comment that this row shows.
     */
    public final GraphQLComment comment;

    public InlineCommentData(GraphQLStory story, GraphQLComment comment) {
        this.story = story;
        this.comment = comment;
    }
}
