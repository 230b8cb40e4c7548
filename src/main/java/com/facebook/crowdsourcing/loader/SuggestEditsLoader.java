/*
 * Each load builds a named query, runs it through the executor and forwards the future's outcome
 * to a callback. Both loads share deliver, which posts success or failure to a main-looper
 * handler, so the callbacks can touch views. Each call starts its own request, and nothing is
 * cached.
 */
package com.facebook.crowdsourcing.loader;

import android.os.Handler;
import android.os.Looper;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsSectionsModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

/**
 * Loads a page's header and its sections from the server; the callbacks run on the main thread.
 */
public class SuggestEditsLoader {
    private final GraphQLQueryExecutor graphQLQueryExecutor;

    SuggestEditsLoader(GraphQLQueryExecutor graphQLQueryExecutor) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
    }

    /**
     * The executor comes from the injector, and a new loader is made on each call.
     */
    public static SuggestEditsLoader getInstance(InjectorLike injectorLike) {
        return new SuggestEditsLoader(GraphQLQueryExecutor.getInstance(injectorLike));
    }

    public void loadHeader(String pageId, int imageSize, SuggestEditsLoader$LoadSuggestEditsHeaderCallback callback) {
        // The names passed to Query list the parameters that setParam then fills; getResultClass
        // reports the header model class.
        GraphQlQueryString query = new Query("SuggestEditsHeaderQuery", SuggestEditsModels$SuggestEditsHeaderModel.class, "page_id", "image_size")
                .setParam("page_id", pageId)
                .setParam("image_size", imageSize);
        // Method references adapt the callback to deliver's consumer and runnable, so the cause of
        // a failure is dropped before onLoadFailed.
        deliver(graphQLQueryExecutor.execute(GraphQLRequest.<SuggestEditsModels$SuggestEditsHeaderModel>create(query)), callback::onHeaderLoaded, callback::onLoadFailed);
    }

    public void loadSections(String pageId, SuggestEditsLoader$LoadSuggestEditsSectionsCallBack callback) {
        GraphQlQueryString query = new Query("SuggestEditsSectionsQuery", SuggestEditsModels$SuggestEditsSectionsModel.class, "page_id")
                .setParam("page_id", pageId);
        deliver(graphQLQueryExecutor.execute(GraphQLRequest.<SuggestEditsModels$SuggestEditsSectionsModel>create(query)), callback::onSectionsLoaded, callback::onLoadFailed);
    }

    private static <T> void deliver(ListenableFuture<T> future, Consumer<T> onLoaded, Runnable onFailed) {
        // Because the executor argument is the handler's post, both branches run on the main
        // thread, whatever thread completes the future.
        Futures.addCallback(future, new FutureCallback<T>() {
            @Override
            public void onSuccess(T result) {
                onLoaded.accept(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                onFailed.run();
            }
        }, new Handler(Looper.getMainLooper())::post);
    }

    /**
     * One class serves both queries by carrying the result class as a field, which getResultClass
     * returns.
     */
    private static final class Query extends GraphQlQueryString {
        private final Class<?> resultClass;

        Query(String name, Class<?> resultClass, String... paramNames) {
            super(name, "", null, null, ImmutableSet.of(), paramNames);
            this.resultClass = resultClass;
        }

        @Override
        public Class<?> getResultClass() {
            return resultClass;
        }
    }
}
