package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The page header: the page's name and photo as crowdsourced fields.
 */
public interface SuggestEditsInterfaces$SuggestEditsHeader extends Parcelable, GraphQLVisitableModel {
    @Nullable
    SuggestEditsInterfaces$CrowdsourcedField getName();

    @Nullable
    SuggestEditsInterfaces$CrowdsourcedField getPhoto();

    GraphQLObjectType.ObjectType getGraphQLType();
}
