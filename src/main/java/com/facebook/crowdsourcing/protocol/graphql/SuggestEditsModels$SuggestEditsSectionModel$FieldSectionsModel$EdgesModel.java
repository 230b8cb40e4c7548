/*
 * Wraps one field model as the node of an edge in a section's field list, read from JSON through
 * the node property.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One field of a section.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel implements SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges {
    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$SuggestEditsFieldModel node;

    /**
     * This is the only constructor and it is private, so outside this class instances come through
     * reflection; node starts null.
     */
    private SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel() {
        this.node = null;
    }

    @Override
    @Nullable
    public SuggestEditsModels$SuggestEditsFieldModel getNode() {
        return this.node;
    }
}
