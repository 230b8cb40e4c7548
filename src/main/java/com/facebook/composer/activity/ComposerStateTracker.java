package com.facebook.composer.activity;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

/**
 * Follows one composer session: a link added to it, and its end by a post or a cancel, after
 * which the text is no longer kept as a draft.
 */
public class ComposerStateTracker {
    private final ComposerAnalyticsLogger analyticsLogger;
    private final String sessionId;
    private boolean finished;

    public ComposerStateTracker(ComposerAnalyticsLogger analyticsLogger, String sessionId) {
        this.analyticsLogger = analyticsLogger;
        this.sessionId = sessionId;
    }

    public void onLinkAdded() {
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_LINK_ADDED, sessionId);
    }

    public void onComposerCancelled() {
        finished = true;
    }

    public void onComposerPosted() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
