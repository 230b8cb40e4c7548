package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * The sections of the suggest-edits screen, as cards.
 */
public interface SuggestEditsInterfaces$SuggestEditsSections {
    @Nullable
    SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards getCrowdsourcingSuggestEditsCards();
}
