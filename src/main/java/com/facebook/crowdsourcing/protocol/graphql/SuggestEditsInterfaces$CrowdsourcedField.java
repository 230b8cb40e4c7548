package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * A value of a page that people may suggest edits to, with the values given so far.
 */
public interface SuggestEditsInterfaces$CrowdsourcedField extends Parcelable, GraphQLVisitableModel {
    /**
     * Whether people may suggest a new value.
     */
    boolean isCrowdsourceable();

    @Nullable
    SuggestEditsInterfaces$CrowdsourcedField$UserValues getUserValues();

    GraphQLObjectType.ObjectType getGraphQLType();
}
