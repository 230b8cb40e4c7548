/*
 * Searches a group's members by name through GroupMemberListQueries.fetchMembers and keeps only
 * the page's member list.
 */
package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Asks the server for the members of one group whose names match a query.
 */
public class GroupMemberTypeaheadFetcher {
    private final GraphQLQueryExecutor graphQLQueryExecutor;
    private final String groupId;

    GroupMemberTypeaheadFetcher(GraphQLQueryExecutor graphQLQueryExecutor, String groupId) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.groupId = groupId;
    }

    /**
     * Passing no cursor and no count asks for every match at once, so the page's cursor and
     * hasNextPage are dropped. The admin ids are still fetched, which lets each result carry its
     * admin flag. directExecutor runs the small mapping on the completing thread.
     */
    public ListenableFuture<ImmutableList<GroupMemberResult>> fetchMembers(String query) {
        return Futures.transform(
                GroupMemberListQueries.fetchMembers(graphQLQueryExecutor, groupId, null, null, query),
                page -> page.members, MoreExecutors.directExecutor());
    }
}
