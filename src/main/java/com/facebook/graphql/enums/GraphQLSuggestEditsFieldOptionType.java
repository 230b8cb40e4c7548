package com.facebook.graphql.enums;

/**
 * The option a person chose for a field: it has a value, it has none, or they are not sure.
 */
public enum GraphQLSuggestEditsFieldOptionType {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    HAS_VALUE,
    DOESNT_HAVE_VALUE,
    NOT_SURE
}
