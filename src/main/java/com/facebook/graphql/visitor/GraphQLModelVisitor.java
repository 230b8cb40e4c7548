package com.facebook.graphql.visitor;

/**
 * Walks a model tree. A model's accept() asks visit() first and walks its children only when the
 * answer is true.
 */
public interface GraphQLModelVisitor {
    boolean visit(GraphQLVisitableModel model);
}
