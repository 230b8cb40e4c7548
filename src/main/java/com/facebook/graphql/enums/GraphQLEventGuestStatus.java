/*
 * Lists an event guest's status, starting with the unset-or-unrecognized constant.
 */
package com.facebook.graphql.enums;

public enum GraphQLEventGuestStatus {
    UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
    INVITED,
    GOING,
    MAYBE,
    NOT_GOING
}
