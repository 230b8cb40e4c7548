/*
 * Holds the one node of a value edge and passes itself to the edge constructor; if setNode is
 * never called, the built edge's node is null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel}.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node;

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder setNode(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node) {
        this.node = node;
        return this;
    }

    /**
     * Each call builds a new edge from the current node.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel build() {
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(this);
    }
}
