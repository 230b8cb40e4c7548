package com.facebook.graphql.executor;

public enum GraphQLCachePolicy {
    /** Always asks the server. */
    NETWORK_ONLY,
    /** Answers from the cache when it holds an answer no older than the request's max age. */
    DEFAULT
}
