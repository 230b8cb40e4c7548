package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Searches one group's members by name. Answers are kept per query until {@link #clearResults()}, and
 * reach the listeners on the UI thread.
 */
public class GroupMemberTypeaheadController {
    public interface OnSearchResultsListener {
        void onSearchResults(ImmutableList<GroupMemberResult> members);
    }

    public interface OnLoadingStartedListener {
        void onLoadingStarted();
    }

    private final GroupMemberTypeaheadFetcher fetcher;
    private final Executor uiThreadExecutor;
    private final Map<String, ImmutableList<GroupMemberResult>> results = new HashMap<>();
    private OnSearchResultsListener onSearchResultsListener;
    private OnLoadingStartedListener onLoadingStartedListener;
    private AbstractDisposableFutureCallback<ImmutableList<GroupMemberResult>> pendingSearch;

    GroupMemberTypeaheadController(GroupMemberTypeaheadFetcher fetcher, Executor uiThreadExecutor) {
        this.fetcher = fetcher;
        this.uiThreadExecutor = uiThreadExecutor;
    }

    public void setOnSearchResultsListener(OnSearchResultsListener listener) {
        onSearchResultsListener = listener;
    }

    public void setOnLoadingStartedListener(OnLoadingStartedListener listener) {
        onLoadingStartedListener = listener;
    }

    /**
     * Searches for the query in place of any search in flight; a failed search finds no one.
     */
    public void search(String query) {
        cancelPendingSearch();
        ImmutableList<GroupMemberResult> known = results.get(query);
        if (known != null) {
            onSearchResultsListener.onSearchResults(known);
            return;
        }
        onLoadingStartedListener.onLoadingStarted();
        pendingSearch = new AbstractDisposableFutureCallback<ImmutableList<GroupMemberResult>>() {
            @Override
            protected void handleSuccess(ImmutableList<GroupMemberResult> members) {
                results.put(query, members);
                onSearchResultsListener.onSearchResults(members);
            }

            @Override
            protected void handleFailure(Throwable throwable) {
                onSearchResultsListener.onSearchResults(ImmutableList.of());
            }
        };
        Futures.addCallback(fetcher.fetchMembers(query), pendingSearch, uiThreadExecutor);
    }

    /**
     * Drops the answer of the search in flight.
     */
    public void cancelPendingSearch() {
        if (pendingSearch != null) {
            pendingSearch.dispose();
            pendingSearch = null;
        }
    }

    /**
     * Forgets the answers kept, so that the next searches ask the server again.
     */
    public void clearResults() {
        results.clear();
    }
}
