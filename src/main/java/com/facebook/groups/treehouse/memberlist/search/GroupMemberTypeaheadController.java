package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Searches one group's members by name. Answers are kept per query until {@link #c()}, and
 * reach the listeners on the UI thread.
 */
public class GroupMemberTypeaheadController {
    public interface OnSearchResultsListener {
        void a(ImmutableList<GroupMemberResult> members);
    }

    public interface OnLoadingStartedListener {
        void a();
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

    public void a(OnSearchResultsListener listener) {
        onSearchResultsListener = listener;
    }

    public void a(OnLoadingStartedListener listener) {
        onLoadingStartedListener = listener;
    }

    /**
     * Searches for the query in place of any search in flight; a failed search finds no one.
     */
    public void b(String query) {
        b();
        ImmutableList<GroupMemberResult> known = results.get(query);
        if (known != null) {
            onSearchResultsListener.a(known);
            return;
        }
        onLoadingStartedListener.a();
        pendingSearch = new AbstractDisposableFutureCallback<ImmutableList<GroupMemberResult>>() {
            @Override
            protected void handleSuccess(ImmutableList<GroupMemberResult> members) {
                results.put(query, members);
                onSearchResultsListener.a(members);
            }

            @Override
            protected void handleFailure(Throwable throwable) {
                onSearchResultsListener.a(ImmutableList.of());
            }
        };
        Futures.addCallback(fetcher.a(query), pendingSearch, uiThreadExecutor);
    }

    /**
     * Drops the answer of the search in flight.
     */
    public void b() {
        if (pendingSearch != null) {
            pendingSearch.dispose();
            pendingSearch = null;
        }
    }

    /**
     * Forgets the answers kept, so that the next searches ask the server again.
     */
    public void c() {
        results.clear();
    }
}
