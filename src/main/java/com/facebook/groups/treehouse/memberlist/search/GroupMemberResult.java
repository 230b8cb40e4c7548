package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.graphql.model.GraphQLActor;

/**
 * One member of a group, as the member list and the member search show it.
 */
public class GroupMemberResult {
    private final GraphQLActor member;
    private final boolean isAdmin;

    public GroupMemberResult(GraphQLActor member, boolean isAdmin) {
        this.member = member;
        this.isAdmin = isAdmin;
    }

    public GraphQLActor getMember() {
        return member;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
