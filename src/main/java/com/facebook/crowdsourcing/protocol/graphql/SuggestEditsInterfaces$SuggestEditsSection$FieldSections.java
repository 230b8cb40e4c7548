package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;


/**
 * The fields of a section, in screen order.
 */
public interface SuggestEditsInterfaces$SuggestEditsSection$FieldSections {
    ImmutableList<? extends SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges> getEdges();
}
