/*
 * Holds a section's name and its field list, the middle step between a card edge and the field
 * edges it contains. Getter detection is off, so its JSON properties are the two annotated fields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A titled group of fields.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$SuggestEditsSectionModel implements SuggestEditsInterfaces$SuggestEditsSection {
    @JsonProperty("name")
    @Nullable
    final String name;

    @JsonProperty("field_sections")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel fieldSections;

    /**
     * Both values start null, so callers must handle a section with no name or no field list.
     */
    private SuggestEditsModels$SuggestEditsSectionModel() {
        this.name = null;
        this.fieldSections = null;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel getFieldSections() {
        return this.fieldSections;
    }
}
