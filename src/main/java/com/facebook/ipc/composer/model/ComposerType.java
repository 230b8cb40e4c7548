package com.facebook.ipc.composer.model;

/**
 * What the composer writes: a new status, a share of a link, or an edit of a post.
 */
public enum ComposerType {
    STATUS,
    SHARE,
    EDIT
}
