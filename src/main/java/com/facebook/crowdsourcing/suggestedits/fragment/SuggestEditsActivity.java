/*
 * Hosts a single suggest-edits fragment inside the platform's fragment host activity.
 */
package com.facebook.crowdsourcing.suggestedits.fragment;

import android.support.v4.app.Fragment;

import com.facebook.base.activity.FragmentHostActivity;

/**
 * Starts the suggest-edits screen; extras: SuggestEditsFragment.EXTRA_PAGE_ID, EXTRA_PAGE_NAME.
 */
public class SuggestEditsActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        // A fresh fragment is made each time the host asks for one.
        return new SuggestEditsFragment();
    }
}
