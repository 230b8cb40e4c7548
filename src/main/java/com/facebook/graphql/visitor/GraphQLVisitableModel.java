/*
 * Lets a model be handed to a GraphQLModelVisitor through accept.
 */
package com.facebook.graphql.visitor;

public interface GraphQLVisitableModel {
    void accept(GraphQLModelVisitor graphQLModelVisitor);
}
