package com.facebook.composer.publish.common;

/**
 * Whether the post is published at once or at a scheduled time.
 */
public enum PublishMode {
    NORMAL,
    SCHEDULE_POST
}
