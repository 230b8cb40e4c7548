package com.facebook.api.ufiservices.common;

/**
 * The orders that a story's comments can be shown in, by their name on the server.
 */
public enum CommentOrderType {
    RANKED_ORDER("ranked_order"),
    THREADED_CHRONOLOGICAL_ORDER("threaded_chronological_order");

    public final String toString;

    CommentOrderType(String toString) {
        this.toString = toString;
    }
}
