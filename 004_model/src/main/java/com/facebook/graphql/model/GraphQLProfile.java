package com.facebook.graphql.model;

/**
 * An actor seen as a profile. Nothing reads it yet.
 */
public class GraphQLProfile {
}
