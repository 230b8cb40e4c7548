package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;


/**
 * The values of a crowdsourced field, one edge each, in order.
 */
public interface SuggestEditsInterfaces$CrowdsourcedField$UserValues {
    ImmutableList<? extends SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges> getEdges();
}
