/*
 * Wraps one section model as the node of a card edge, taken from JSON through the node property.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One card.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel implements SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges {
    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionModel node;

    /**
     * This is the only constructor and it is private; node starts null, so getNode may return
     * null.
     */
    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel() {
        this.node = null;
    }

    @Override
    @Nullable
    public SuggestEditsModels$SuggestEditsSectionModel getNode() {
        return this.node;
    }
}
