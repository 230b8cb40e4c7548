/*
 * Lists the types an event can have: private or public.
 */
package com.facebook.graphql.enums;

public enum GraphQLEventType {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    PRIVATE_TYPE,
    PUBLIC_TYPE
}
