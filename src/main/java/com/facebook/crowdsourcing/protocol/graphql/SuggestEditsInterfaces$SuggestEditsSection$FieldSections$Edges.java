/*
 * Wraps one field of a section as an edge whose node may be null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * One field of a section.
 */
public interface SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges {
    @Nullable
    SuggestEditsInterfaces$SuggestEditsField getNode();
}
