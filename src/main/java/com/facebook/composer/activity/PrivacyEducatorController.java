package com.facebook.composer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The note that tells the person whom the post will reach while the audience loads. Once it has
 * seen the audience loaded, it is not shown again.
 */
public class PrivacyEducatorController {
    private static final String SEEN_SETTING = "composer_privacy_educator_seen";
    private final SharedPreferences settings;

    public PrivacyEducatorController(Context context) {
        this.settings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean shouldShowEducator() {
        return !settings.getBoolean(SEEN_SETTING, false);
    }

    public void onPrivacyLoaded() {
        settings.edit().putBoolean(SEEN_SETTING, true).apply();
    }
}
