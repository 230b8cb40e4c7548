package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One field of a section: its type (see FieldTypesHelper), its hint, the option chosen for it
 * with the options it offers, and its crowdsourced values.
 */
public interface SuggestEditsInterfaces$SuggestEditsField {
    @Nullable
    String getFieldType();

    @Nullable
    String getPlaceholderText();

    GraphQLSuggestEditsFieldOptionType getSelectedOption();

    ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> getOptions();

    @Nullable
    SuggestEditsInterfaces$CrowdsourcedField getCrowdsourcedField();
}
