package com.facebook.composer.activity;

import android.support.v4.app.Fragment;

import com.facebook.base.activity.FragmentHostActivity;

/**
 * Opens the composer with the intent's configuration and media items.
 */
public class ComposerActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new ComposerFragment();
    }
}
