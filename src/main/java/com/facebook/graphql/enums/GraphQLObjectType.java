package com.facebook.graphql.enums;

public final class GraphQLObjectType {
    private GraphQLObjectType() {
    }

    /**
     * The GraphQL type that a model reports.
     */
    public enum ObjectType {
        Event,
        CrowdsourcedField,
        Page,
        Group,
        GroupAdminsConnection,
        GroupAdminsEdge,
        User
    }
}
