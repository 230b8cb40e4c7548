package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * One value of a crowdsourced field.
 */
public interface SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges {
    @Nullable
    SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node getNode();
}
