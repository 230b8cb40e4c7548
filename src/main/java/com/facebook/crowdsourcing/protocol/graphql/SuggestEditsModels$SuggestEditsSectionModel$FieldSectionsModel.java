/*
 * Holds a section's list of field edges, where each edge's node is a field model. Reaching the
 * fields means walking getEdges and reading each node, which may be null. JSON goes through the
 * named deserializer and serializer, which share one field table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

/**
 * The fields of a section.
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsSectionModel_FieldSectionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel implements SuggestEditsInterfaces$SuggestEditsSection$FieldSections {
    @JsonProperty("edges")
    final ImmutableList<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> edges;

    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel() {
        // Starts as an empty list rather than null, so a model made by this constructor alone
        // yields no edges.
        this.edges = ImmutableList.of();
    }

    @Override
    public ImmutableList<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> getEdges() {
        return this.edges;
    }
}
