/*
 * Runs a graph search for posts in one group that match a text query, and pages through the
 * results. fetchSearchResults builds the search expression from queryFormat, sends it through the
 * GraphQL executor and chains PageInfoRecorder onto the returned future. PageInfoRecorder writes
 * each answer's end cursor and has-next-page flag back onto the controller. Those fields, with
 * lastQuery, are state shared between calls: repeating the same query continues from the stored
 * cursor, while a different query starts over. getInstance lazily builds one shared instance
 * inside the singleton scope.
 */
package com.facebook.groups.treehouse.mallsearch.controller;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TreehouseMallSearchController {

    /**
     * Volatile so that the unlocked first null check in getInstance sees a fully built instance
     * once another thread has published it.
     */
    private static volatile TreehouseMallSearchController instance;

    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final Resources resources;
    private final String queryFormat;
    /**
     * Text of the previous fetch; the next fetch compares against it to tell a new search from a
     * request for the next page.
     */
    private String lastQuery;
    /**
     * End cursor of the last answer, written by PageInfoRecorder; null makes the request start
     * from the first result.
     */
    String afterCursor;
    /**
     * Set to true when a new query starts, before any answer arrives, then replaced by each
     * answer's hasNextPage.
     */
    boolean hasMoreResults;

    private static TreehouseMallSearchController createInstance(InjectorLike injectorLike) {
        return new TreehouseMallSearchController(GraphQLQueryExecutor.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public TreehouseMallSearchController(GraphQLQueryExecutor graphQLQueryExecutor, Resources resources) {
        // %1$s takes the group id and %2$s the query, used three times; group "42" and query
        // "cats" give
        // intersect(stories-in(42),union(stories-keyword(cats),stories-by(users-named(cats)),stories-commented(users-named(cats)))).
        this.queryFormat = "intersect(stories-in(%1$s),union(stories-keyword(%2$s),stories-by(users-named(%2$s)),stories-commented(users-named(%2$s))))";
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.resources = resources;
    }

    public static TreehouseMallSearchController getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (TreehouseMallSearchController.class) {
                // With a null injector and no instance yet, nothing is built and the method
                // returns null.
                if (instance == null && injectorLike != null) {
                    // Build the singleton inside the singleton scope, restoring the scope state afterwards
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    byte savedState = scopeSet.saveState();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.restoreState(savedState);
                    }
                }
            }
        }
        return instance;
    }

    public final boolean hasMoreResults() {
        return this.hasMoreResults;
    }

    public final ListenableFuture<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> fetchSearchResults(@Nonnull String groupId, @Nonnull String query) {
        // A query is new when none was stored or the text differs: fetching "cats" and then "cats"
        // again asks for 10 more after the stored cursor, while "dogs" next starts over with 3.
        boolean isNewQuery = Strings.isNullOrEmpty(this.lastQuery) || query.compareTo(this.lastQuery) != 0;
        this.lastQuery = query;
        // A new query fetches 3 results, following pages fetch 10
        int count = isNewQuery ? 3 : 10;
        if (isNewQuery) {
            // Clearing the cursor here keeps a new query from resuming at another query's page
            // position.
            this.afterCursor = null;
            this.hasMoreResults = true;
        }
        // The profile picture size is the dimension resource in pixels, sent as a string; the
        // response may be served from cache up to a maximum age of 300.
        GraphQLRequest request = GraphQLRequest.create(new FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString().setQuery(StringFormatUtil.format(this.queryFormat, groupId, query)).setProfilePictureSize(Integer.toString(this.resources.getDimensionPixelSize(R.dimen.groups_feed_profile_image_size))).setAfterCursor(this.afterCursor).setCount(count)).setCachePolicy(GraphQLCachePolicy.DEFAULT).setMaxCacheAge(300L);
        // With the direct executor the recorder runs on the thread that completes the executor's
        // future, so the cursor and flag are updated before the returned future completes.
        return Futures.transform(this.graphQLQueryExecutor.execute(request), new PageInfoRecorder(this), MoreExecutors.directExecutor());
    }

    /**
     * Keeps the cursor and the more-results flag of each answer, for the next page of the same query,
     * and passes the answer on.
     */
    static class PageInfoRecorder implements Function<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel, FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> {
        private final TreehouseMallSearchController controller;

        PageInfoRecorder(TreehouseMallSearchController controller) {
            this.controller = controller;
        }

        @Override
        public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel apply(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel result) {
            // Stored for the next call with the same query, which passes it as the after-cursor.
            controller.afterCursor = result.getPageInfo().getEndCursor();
            controller.hasMoreResults = result.getPageInfo().hasNextPage();
            return result;
        }
    }
}
