/*
 * Builds paged member loaders, taking the query executor and the UI-thread executor from the
 * injector on each call.
 */
package com.facebook.groups.treehouse.memberlist;

import com.facebook.common.executors.UiThreadExecutorService;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;

public class GroupMembersPagedListLoaderProvider {
    private final InjectorLike injector;

    public GroupMembersPagedListLoaderProvider(InjectorLike injector) {
        this.injector = injector;
    }

    /**
     * Each call returns a new loader with its own pages and cursor.
     */
    public GroupMembersPagedListLoader get(String groupId, int pageSize, GroupMembersPagedListLoader.GroupMemberListLoaderListener listener) {
        return new GroupMembersPagedListLoader(GraphQLQueryExecutor.getInstance(injector),
                UiThreadExecutorService.getInstance(injector), groupId, pageSize, listener);
    }
}
