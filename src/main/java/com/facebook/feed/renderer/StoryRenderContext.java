package com.facebook.feed.renderer;

/**
 * Where a story is shown.
 */
public enum StoryRenderContext {
    NEWSFEED
}
