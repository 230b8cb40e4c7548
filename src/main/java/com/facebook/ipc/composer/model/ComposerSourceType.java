package com.facebook.ipc.composer.model;

/**
 * The screen that opened the composer.
 */
public enum ComposerSourceType {
    NEWSFEED,
    GROUP,
    PAGE
}
