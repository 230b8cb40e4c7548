/*
 * Builds a SuggestPlaceInfo mutation with the page id, photo URI and field claims as parameters,
 * runs it through the GraphQL executor and attaches the caller's callback. getInstance makes a new
 * runner on each call, each one wrapping the executor that the injector gives.
 */
package com.facebook.places.suggestions.common;

import android.os.Handler;
import android.os.Looper;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Sends a page's suggestions to the server; the callback hears the outcome on the main thread.
 */
public class SuggestPlaceInfoRunner {
    private final GraphQLQueryExecutor graphQLQueryExecutor;

    SuggestPlaceInfoRunner(GraphQLQueryExecutor graphQLQueryExecutor) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
    }

    public static SuggestPlaceInfoRunner getInstance(InjectorLike injectorLike) {
        return new SuggestPlaceInfoRunner(GraphQLQueryExecutor.getInstance(injectorLike));
    }

    @SuppressWarnings("unchecked")
    public void run(SuggestPlaceInfoParams params, FutureCallback callback) {
        // setParam uses the same three names declared in the array. photo_uri is passed as null
        // when the params hold no photo.
        GraphQlQueryString mutation = new GraphQlQueryString("SuggestPlaceInfo", "", null, null, ImmutableSet.of(), new String[]{"page_id", "photo_uri", "fields"})
                .setParam("page_id", params.pageId)
                .setParam("photo_uri", params.photoUri)
                .setParam("fields", params.fieldClaims);
        // Posting through a Handler on the main looper runs the callback on the main thread,
        // whatever thread the result arrives on. A new Handler is made for each run.
        Futures.addCallback(graphQLQueryExecutor.execute(GraphQLRequest.create(mutation)), callback, new Handler(Looper.getMainLooper())::post);
    }
}
