/*
 * Holds what the executor reads for one request; create wraps a query, and each setter returns
 * this so calls can chain.
 */
package com.facebook.graphql.executor;

import com.facebook.graphql.query.GraphQlQueryString;

/**
 * A query to execute, with its cache policy and the oldest cached answer (in seconds) it takes.
 */
public class GraphQLRequest<T> {
    private final GraphQlQueryString query;
    /**
     * Unless setCachePolicy is called, the executor skips the cache lookup.
     */
    private GraphQLCachePolicy cachePolicy = GraphQLCachePolicy.NETWORK_ONLY;
    /**
     * Zero unless set; the executor multiplies it by 1000 to compare it with an entry's age in
     * milliseconds.
     */
    private long maxCacheAgeSeconds;

    private GraphQLRequest(GraphQlQueryString query) {
        this.query = query;
    }

    public static <T> GraphQLRequest<T> create(GraphQlQueryString query) {
        return new GraphQLRequest<>(query);
    }

    public GraphQLRequest<T> setCachePolicy(GraphQLCachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    public GraphQLRequest<T> setMaxCacheAge(long maxCacheAgeSeconds) {
        this.maxCacheAgeSeconds = maxCacheAgeSeconds;
        return this;
    }

    public GraphQlQueryString getQuery() {
        return query;
    }

    public GraphQLCachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public long getMaxCacheAgeSeconds() {
        return maxCacheAgeSeconds;
    }
}
