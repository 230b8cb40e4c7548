package com.facebook.graphql.model;

/**
 * Any object with an id. Nothing reads it yet.
 */
public class GraphQLNode {
}
