/*
 * Gathers the values of a suggest-edits field and passes itself to the field model's constructor,
 * which copies each one. from seeds the builder from an existing model, so a caller can change one
 * value, such as the selected option, and build a new model while the other values stay shared
 * references.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.google.common.collect.ImmutableList;

/**
 * Builds a {@link SuggestEditsModels$SuggestEditsFieldModel}.
 */
public final class SuggestEditsModels$SuggestEditsFieldModel$Builder {
    String fieldType;
    String placeholderText;
    /**
     * Defaults to the unrecognized value rather than null, so a field built without a selection
     * still has a non-null option type.
     */
    GraphQLSuggestEditsFieldOptionType selectedOption = GraphQLSuggestEditsFieldOptionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    /**
     * An empty immutable list by default; from and direct assignment replace it with another
     * model's list without copying it.
     */
    ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> options = ImmutableList.of();
    SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedField;

    public SuggestEditsModels$SuggestEditsFieldModel$Builder setSelectedOption(GraphQLSuggestEditsFieldOptionType selectedOption) {
        this.selectedOption = selectedOption;
        return this;
    }

    public SuggestEditsModels$SuggestEditsFieldModel$Builder setCrowdsourcedField(SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedField) {
        this.crowdsourcedField = crowdsourcedField;
        return this;
    }

    /**
     * Starts from every value of the model.
     */
    public SuggestEditsModels$SuggestEditsFieldModel$Builder from(SuggestEditsModels$SuggestEditsFieldModel model) {
        this.fieldType = model.fieldType;
        this.placeholderText = model.placeholderText;
        this.selectedOption = model.selectedOption;
        this.options = model.options;
        this.crowdsourcedField = model.crowdsourcedField;
        return this;
    }

    public SuggestEditsModels$SuggestEditsFieldModel build() {
        return new SuggestEditsModels$SuggestEditsFieldModel(this);
    }
}
