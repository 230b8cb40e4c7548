/*
 * Describes a titled group of fields; both the name and the field list may be null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * A titled group of fields.
 */
public interface SuggestEditsInterfaces$SuggestEditsSection {
    @Nullable
    String getName();

    @Nullable
    SuggestEditsInterfaces$SuggestEditsSection$FieldSections getFieldSections();
}
