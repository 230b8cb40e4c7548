package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;


/**
 * The cards, one section each, in screen order.
 */
public interface SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards {
    ImmutableList<? extends SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges> getEdges();
}
