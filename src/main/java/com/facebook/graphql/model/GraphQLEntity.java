package com.facebook.graphql.model;

/**
 * Any object that a text can point at. Nothing reads it yet.
 */
public class GraphQLEntity {
}
