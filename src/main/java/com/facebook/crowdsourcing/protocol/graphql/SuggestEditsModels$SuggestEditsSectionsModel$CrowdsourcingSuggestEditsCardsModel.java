/*
 * Holds the list of card edges for the suggest-edits screen, each edge wrapping one section model.
 * Callers reach the sections by iterating getEdges and reading each edge's node, which may be
 * null. JSON reading and writing go through the deserializer and serializer named in the
 * annotations, both built on one shared field table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

/**
 * The cards, one section each.
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel implements SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards {
    @JsonProperty("edges")
    final ImmutableList<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel> edges;

    private SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel() {
        // An empty list by default, so this constructor never leaves edges null.
        this.edges = ImmutableList.of();
    }

    @Override
    public ImmutableList<SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel> getEdges() {
        return this.edges;
    }
}
