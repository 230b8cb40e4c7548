package com.facebook.composer.activity;

import android.os.SystemClock;
import android.util.Log;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

/**
 * Notes when the post's audience is first known, and logs how long that took.
 */
public class PrivacyLoadTracker {
    private final long startTimeMs = SystemClock.uptimeMillis();
    private boolean loaded;

    public void markLoaded() {
        if (!loaded) {
            loaded = true;
            Log.i(ComposerAnalyticsLogger.TAG, "composer_privacy_loaded ms=" + (SystemClock.uptimeMillis() - startTimeMs));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
