/*
 * Collects the ordered list of value edges for a user-values model and passes itself to the model
 * constructor, which keeps the same list. The list starts empty rather than null, so a builder
 * used with no setter yields a model with zero edges.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel}.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder {
    ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges = ImmutableList.of();

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder setEdges(ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges) {
        this.edges = edges;
        return this;
    }

    /**
     * Starts from every value of the model.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder from(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel model) {
        this.edges = model.edges;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel build() {
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(this);
    }
}
