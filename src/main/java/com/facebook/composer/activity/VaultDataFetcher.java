package com.facebook.composer.activity;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches ahead, into the query cache, which of the attached media items the photo vault
 * already holds on the server, so that publishing them need not upload them again.
 */
public class VaultDataFetcher {
    private static final long MAX_CACHE_AGE_SECONDS = 3600;
    private final GraphQLQueryExecutor executor;

    public VaultDataFetcher(InjectorLike injector) {
        this.executor = GraphQLQueryExecutor.getInstance(injector);
    }

    public void fetch(List<MediaItem> mediaItems) {
        List<String> uris = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            uris.add(mediaItem.getUri().toString());
        }
        GraphQlQueryString query = new GraphQlQueryString("VaultMediaQuery", "", "", "VaultMediaQuery", ImmutableSet.<String>of(), new String[]{"uris"})
                .setParam("uris", uris);
        executor.execute(GraphQLRequest.create(query).setCachePolicy(GraphQLCachePolicy.DEFAULT).setMaxCacheAge(MAX_CACHE_AGE_SECONDS));
    }
}
