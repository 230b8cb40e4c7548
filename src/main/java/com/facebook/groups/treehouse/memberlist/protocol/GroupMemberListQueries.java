/*
 * Builds GraphQL requests for a group's member list and runs them on a GraphQLQueryExecutor.
 * fetchMembers issues two queries, the group's admin ids and one page of members, and waits for
 * both before merging them into a Page in which each member is flagged by whether its id is among
 * the admin ids. mutateMember sends one of the four named mutations for a single member and
 * returns the raw JSON answer. The private query helper pairs each query text with the class its
 * result is read as.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * The member list's queries: a group's admin ids, its members a page at a time (or those whose
 * names match a search), and the four mutations on a member.
 */
public final class GroupMemberListQueries {
    /**
     * Each name is used twice in the text mutateMember builds, as operation name and as field. For
     * example, MAKE_ADMIN gives "mutation GroupMakeAdminMutation($group_id: ID!, $member_id: ID!)
     * { GroupMakeAdminMutation(...) { group_id } }".
     */
    public static final String MAKE_ADMIN = "GroupMakeAdminMutation";
    public static final String REMOVE_ADMIN = "GroupRemoveAdminMutation";
    public static final String REMOVE_MEMBER = "GroupRemoveMemberMutation";
    public static final String BLOCK_MEMBER = "GroupBlockMemberMutation";
    /**
     * One shared mapper turns each member node of the JSON answer into a GraphQLActor.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private GroupMemberListQueries() {
    }

    /**
     * Members with their admin flags, and the cursor where the next page starts.
     */
    public static final class Page {
        public final ImmutableList<GroupMemberResult> members;
        @Nullable
        public final String endCursor;
        public final boolean hasNextPage;

        /**
         * The admin model is walked with a visitor, and every visited model that is a
         * GraphQLPersistableNode adds its primary key to the admin id set.
         */
        Page(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel admins, JsonNode group) throws IOException {
            Set<String> adminIds = new HashSet<>();
            admins.accept(model -> {
                if (model instanceof GraphQLPersistableNode) {
                    adminIds.add(((GraphQLPersistableNode) model).getPrimaryKey());
                }
                return true;
            });
            // Jackson's path() returns a missing node instead of null. A group without
            // group_members therefore yields no members, a null endCursor and hasNextPage false.
            JsonNode connection = group.path("group_members");
            ImmutableList.Builder<GroupMemberResult> builder = ImmutableList.builder();
            for (JsonNode edge : connection.path("edges")) {
                // Each member's id is looked up in the admin set. For example, admins {"1","3"}
                // and members 1, 2, 3 give admin flags true, false, true.
                GraphQLActor member = MAPPER.treeToValue(edge.get("node"), GraphQLActor.class);
                builder.add(new GroupMemberResult(member, adminIds.contains(member.getId())));
            }
            members = builder.build();
            // asText(null) leaves the cursor null when end_cursor is absent, and asBoolean() gives
            // false when has_next_page is absent.
            endCursor = connection.path("page_info").path("end_cursor").asText(null);
            hasNextPage = connection.path("page_info").path("has_next_page").asBoolean();
        }
    }

    /**
     * The anonymous subclass overrides getResultClass so each request reports the class its answer
     * is read as: the admin model for admin ids, JsonNode for member pages and mutations.
     * paramNames lists the variables the query text declares.
     */
    private static GraphQlQueryString query(String name, String text, Class<?> resultClass, String... paramNames) {
        return new GraphQlQueryString(name, text, null, null, ImmutableSet.of(), paramNames) {
            @Override
            public Class<?> getResultClass() {
                return resultClass;
            }
        };
    }

    /**
     * Fetches the group's admin ids and, after the cursor (null for the first page), up to
     * {@code first} members (null for all), only those whose names contain the search term when
     * one is given.
     */
    public static ListenableFuture<Page> fetchMembers(GraphQLQueryExecutor executor, String groupId, @Nullable String after, @Nullable Integer first, @Nullable String searchTerm) {
        // The admin request is issued before the member request, and neither waits on the other.
        ListenableFuture<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel> admins = executor.execute(GraphQLRequest.create(
                query("FetchGroupAdminIds",
                        "query FetchGroupAdminIds($group_id: ID!) { node($group_id) { group_admins { count, edges { node { id } } } } }",
                        FetchGroupAdminIdsModels$FetchGroupAdminIdsModel.class, "group_id")
                        .setParam("group_id", groupId)));
        // The typeahead fetcher passes a search term with no cursor and no count. A paging caller
        // passes after and first instead.
        ListenableFuture<JsonNode> members = executor.execute(GraphQLRequest.create(
                query("FetchGroupMembers",
                        "query FetchGroupMembers($group_id: ID!, $after: String, $first: Int, $search_term: String) { node($group_id) { "
                                + "group_members(after: $after, first: $first, search_term: $search_term) { edges { node { id, name } }, page_info { end_cursor, has_next_page } } } }",
                        JsonNode.class, "group_id", "after", "first", "search_term")
                        .setParam("group_id", groupId).setParam("after", after).setParam("first", first).setParam("search_term", searchTerm)));
        // whenAllSucceed runs the merge only when both futures succeed, so getDone never meets an
        // unfinished or failed future. If either query fails, or Page throws IOException, the
        // returned future fails. directExecutor runs the merge on the thread that completes the
        // last future.
        return Futures.whenAllSucceed(admins, members)
                .call(() -> new Page(Futures.getDone(admins), Futures.getDone(members)), MoreExecutors.directExecutor());
    }

    /**
     * Sends one of the member mutations (MAKE_ADMIN, ...) for the member of the group.
     */
    public static ListenableFuture<JsonNode> mutateMember(GraphQLQueryExecutor executor, String mutation, String groupId, String memberId) {
        // Callers pass one of the four name constants. The answer is returned as a plain JsonNode,
        // and only group_id is requested back.
        return executor.execute(GraphQLRequest.create(
                query(mutation,
                        "mutation " + mutation + "($group_id: ID!, $member_id: ID!) { " + mutation + "(group_id: $group_id, member_id: $member_id) { group_id } }",
                        JsonNode.class, "group_id", "member_id")
                        .setParam("group_id", groupId).setParam("member_id", memberId)));
    }
}
