/*
 * Lists who can see an event: public, friends or invitees.
 */
package com.facebook.graphql.enums;

public enum GraphQLEventVisibility {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    PUBLIC,
    FRIENDS,
    INVITE_ONLY
}
