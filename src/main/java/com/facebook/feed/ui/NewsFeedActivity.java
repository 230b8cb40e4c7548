package com.facebook.feed.ui;

import android.support.v4.app.Fragment;

import com.facebook.base.activity.FragmentHostActivity;

/**
 * The launcher screen: the news feed. Extras: "debug_feed" (boolean) for the debug feed,
 * "section_id" for one section's feed.
 */
public class NewsFeedActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new NewsFeedFragment();
    }
}
