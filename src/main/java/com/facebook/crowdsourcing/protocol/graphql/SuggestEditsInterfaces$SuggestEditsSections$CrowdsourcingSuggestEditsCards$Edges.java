/*
 * Wraps one card's section as an edge; callers must handle a null node.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * One card, holding a section.
 */
public interface SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges {
    @Nullable
    SuggestEditsInterfaces$SuggestEditsSection getNode();
}
