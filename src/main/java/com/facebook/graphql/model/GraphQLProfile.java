/*
 * Immutable holder for an actor's id, name and url, each possibly null and returned exactly as
 * given to the constructor.
 */
package com.facebook.graphql.model;

import javax.annotation.Nullable;

/**
 * An actor seen as a profile: what a link to it needs.
 */
public class GraphQLProfile {
    @Nullable
    private final String id;
    @Nullable
    private final String name;
    @Nullable
    private final String url;

    /**
     * Nothing is checked, so any mix of nulls is allowed.
     */
    public GraphQLProfile(@Nullable String id, @Nullable String name, @Nullable String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }
}
