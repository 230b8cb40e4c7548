/*
 * Lists the kinds a place value can take: place or text.
 */
package com.facebook.graphql.enums;

public enum GraphQLPlaceType {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    PLACE,
    TEXT
}
