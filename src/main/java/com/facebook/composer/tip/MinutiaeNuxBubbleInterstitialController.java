package com.facebook.composer.tip;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

/**
 * Shows the tip about adding a feeling or activity once, in a composer that allows them and is
 * not a share.
 */
public class MinutiaeNuxBubbleInterstitialController {
    private static final String SEEN_SETTING = "composer_minutiae_nux_seen";

    public interface DataProvider {
        boolean isShareComposer();

        boolean isMinutiaeEnabled();

        String getSessionId();
    }

    private final DataProvider dataProvider;
    private final ComposerAnalyticsLogger analyticsLogger;

    public MinutiaeNuxBubbleInterstitialController(DataProvider dataProvider, ComposerAnalyticsLogger analyticsLogger) {
        this.dataProvider = dataProvider;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Shows the bubble, which a tap dismisses, unless the tip doesn't apply or was seen before.
     */
    public void maybeShow(View bubble) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(bubble.getContext());
        if (dataProvider.isShareComposer() || !dataProvider.isMinutiaeEnabled() || settings.getBoolean(SEEN_SETTING, false)) {
            return;
        }
        settings.edit().putBoolean(SEEN_SETTING, true).apply();
        bubble.setVisibility(View.VISIBLE);
        bubble.setOnClickListener(v -> v.setVisibility(View.GONE));
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_MINUTIAE_NUX_SHOWN, dataProvider.getSessionId());
    }
}
