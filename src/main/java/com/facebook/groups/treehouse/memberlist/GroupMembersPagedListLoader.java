/*
 * Pages through a group's members. Each loadNextPage sends the stored end cursor and page size,
 * and a successful page is appended to the members held so far. The whole list then goes to the
 * listener, and loading is switched off. Only one page is in flight at a time. reset drops that
 * page along with the cursor and list, so the next call starts over. Callbacks run on the
 * UI-thread executor given at construction.
 */
package com.facebook.groups.treehouse.memberlist;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/**
 * Loads a group's members from the server a page at a time and hands the listener, on the UI
 * thread, all the members loaded so far.
 */
public class GroupMembersPagedListLoader {
    public interface GroupMemberListLoaderListener {
        void onMembersLoaded(ImmutableList<GroupMemberResult> members);

        void onLoadingChanged(boolean isLoading);
    }

    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final Executor uiThreadExecutor;
    private final String groupId;
    private final int pageSize;
    private final GroupMemberListLoaderListener listener;
    private ImmutableList<GroupMemberResult> members = ImmutableList.of();
    /**
     * Null before the first page, so the first request asks from the start.
     */
    private String endCursor;
    /**
     * Starts true so that the first loadNextPage sends a request.
     */
    private boolean hasNextPage = true;
    private AbstractDisposableFutureCallback<GroupMemberListQueries.Page> pendingPage;

    GroupMembersPagedListLoader(GraphQLQueryExecutor graphQLQueryExecutor, Executor uiThreadExecutor, String groupId, int pageSize, GroupMemberListLoaderListener listener) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.uiThreadExecutor = uiThreadExecutor;
        this.groupId = groupId;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    /**
     * Forgets the pages loaded and drops the page in flight; the next {@link #loadNextPage()} loads the first.
     */
    public void reset() {
        if (pendingPage != null) {
            pendingPage.dispose();
            pendingPage = null;
        }
        members = ImmutableList.of();
        endCursor = null;
        hasNextPage = true;
    }

    /**
     * Loads the next page unless one is loading. With every page loaded, hands over the members
     * again.
     */
    public void loadNextPage() {
        // A call while a page is loading is ignored rather than queued.
        if (pendingPage != null) {
            return;
        }
        // With no page left, the listener just receives the list it already has.
        if (!hasNextPage) {
            listener.onMembersLoaded(members);
            listener.onLoadingChanged(false);
            return;
        }
        listener.onLoadingChanged(true);
        pendingPage = new AbstractDisposableFutureCallback<GroupMemberListQueries.Page>() {
            @Override
            protected void handleSuccess(GroupMemberListQueries.Page page) {
                pendingPage = null;
                // Builds a new list: 20 held plus a page of 20 gives 40 handed to the listener.
                members = ImmutableList.<GroupMemberResult>builder().addAll(members).addAll(page.members).build();
                endCursor = page.endCursor;
                hasNextPage = page.hasNextPage;
                listener.onMembersLoaded(members);
                listener.onLoadingChanged(false);
            }

            @Override
            protected void handleFailure(Throwable throwable) {
                // The cursor and hasNextPage stay as they were, so the next call asks for the same
                // page again.
                pendingPage = null;
                listener.onLoadingChanged(false);
            }
        };
        Futures.addCallback(
                GroupMemberListQueries.fetchMembers(graphQLQueryExecutor, groupId, endCursor, pageSize, null),
                pendingPage, uiThreadExecutor);
    }
}
