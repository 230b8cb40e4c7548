package com.facebook.graphql.visitor;

import javax.annotation.Nullable;

/**
 * A model that can be stored by its primary key.
 */
public interface GraphQLPersistableNode {
    @Nullable
    String getPrimaryKey();
}
