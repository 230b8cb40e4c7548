/*
 * Formats composer analytics events as single info lines under one log tag. Every caller gets the
 * same logger, and each method writes one line built from its arguments.
 */
package com.facebook.composer.analytics;

import android.util.Log;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Writes the composer's analytics events to the log; the analytics server is not part of this
 * app.
 */
public class ComposerAnalyticsLogger {
    /**
     * PrivacyLoadTracker also logs under this tag, so all composer analytics lines can be filtered
     * together.
     */
    public static final String TAG = "composer_analytics";
    private static final ComposerAnalyticsLogger INSTANCE = new ComposerAnalyticsLogger();

    public enum Events {
        COMPOSER_REMOVE_PHOTO,
        COMPOSER_REMOVE_VIDEO,
        COMPOSER_PRIVACY_READY,
        COMPOSER_FACEBOX_TAPPED,
        COMPOSER_LINK_ADDED,
        COMPOSER_PHOTO_AUTO_ENHANCED,
        COMPOSER_FIRST_PHOTO_LOADED,
        COMPOSER_MINUTIAE_NUX_SHOWN,
        COMPOSER_POST
    }

    /**
     * The injector is not consulted; every call returns the same eagerly created instance.
     */
    public static ComposerAnalyticsLogger getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }

    /**
     * Locale.US keeps the lowercasing independent of the device locale, so COMPOSER_LINK_ADDED
     * with session s1 always logs as "composer_link_added session=s1".
     */
    public void logEvent(Events event, String sessionId) {
        Log.i(TAG, event.name().toLowerCase(Locale.US) + " session=" + sessionId);
    }

    /**
     * Null strings print as "null" through concatenation. The sticker field shows stickerId only
     * when hasSticker is true and null otherwise, whatever stickerId holds.
     */
    public void logComposerCancelled(String sessionId, int contentLength, long targetId, int userInteractionCount, int mentionCount, boolean hasPrivacyChanged, ComposerType composerType, @Nullable String locationInfo, @Nullable String minutiaeObject, boolean isKeyboardVisible, boolean hasSticker, @Nullable String stickerId, boolean hasDraft, int taggedUserCount, String statusText) {
        Log.i(TAG, "composer_cancelled session=" + sessionId + " content_length=" + contentLength + " target=" + targetId
                + " interactions=" + userInteractionCount + " mentions=" + mentionCount + " privacy_changed=" + hasPrivacyChanged
                + " type=" + composerType + " location=" + locationInfo + " minutiae=" + minutiaeObject + " keyboard=" + isKeyboardVisible
                + " sticker=" + (hasSticker ? stickerId : null) + " draft=" + hasDraft + " tagged=" + taggedUserCount + " text=" + statusText);
    }

    /**
     * The source type is printed through its toString, after the tagged count and text.
     */
    public void logEditCancelled(String sessionId, int taggedUserCount, String statusText, ComposerSourceType sourceType) {
        Log.i(TAG, "composer_edit_cancelled session=" + sessionId + " tagged=" + taggedUserCount + " text=" + statusText + " source=" + sourceType);
    }
}
