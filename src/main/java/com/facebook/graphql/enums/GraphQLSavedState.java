/*
 * Lists whether an item is saved, not saved, or unset.
 */
package com.facebook.graphql.enums;

public enum GraphQLSavedState {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    SAVED,
    NOT_SAVED
}
