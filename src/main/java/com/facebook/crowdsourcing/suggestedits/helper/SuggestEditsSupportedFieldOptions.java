/*
 * Tells which field option types the suggest-edits screen can show.
 */
package com.facebook.crowdsourcing.suggestedits.helper;

import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;

/**
 * The field options that the suggest-edits screen can show.
 */
public final class SuggestEditsSupportedFieldOptions {
    private SuggestEditsSupportedFieldOptions() {
    }

    public static boolean isSupported(GraphQLSuggestEditsFieldOptionType option) {
        // Only HAS_VALUE and DOESNT_HAVE_VALUE pass. Every other option type, and null, gives
        // false.
        return option == GraphQLSuggestEditsFieldOptionType.HAS_VALUE
                || option == GraphQLSuggestEditsFieldOptionType.DOESNT_HAVE_VALUE;
    }
}
