/*
 * Builds a fetcher bound to one group id, with the GraphQL executor taken from the injector.
 */
package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;

public class GroupMemberTypeaheadFetcherProvider {
    private final InjectorLike injector;

    public GroupMemberTypeaheadFetcherProvider(InjectorLike injector) {
        this.injector = injector;
    }

    public GroupMemberTypeaheadFetcher get(String groupId) {
        // Makes a new fetcher on every call; only the group id varies.
        return new GroupMemberTypeaheadFetcher(GraphQLQueryExecutor.getInstance(injector), groupId);
    }
}
