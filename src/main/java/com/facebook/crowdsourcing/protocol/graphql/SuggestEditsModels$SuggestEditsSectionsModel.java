/*
 * Top of the suggest-edits screen data: its one nullable value leads to the card list, then to
 * each card's section, then to that section's field edges and their field models.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The sections of the suggest-edits screen.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$SuggestEditsSectionsModel implements SuggestEditsInterfaces$SuggestEditsSections {
    @JsonProperty("crowdsourcing_suggest_edits_cards")
    @Nullable
    final SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel crowdsourcingSuggestEditsCards;

    private SuggestEditsModels$SuggestEditsSectionsModel() {
        // Starts null, so a screen without cards gets null from the getter, not an empty list.
        this.crowdsourcingSuggestEditsCards = null;
    }

    @Override
    @Nullable
    public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel getCrowdsourcingSuggestEditsCards() {
        return this.crowdsourcingSuggestEditsCards;
    }
}
