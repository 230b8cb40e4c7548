package com.facebook.base.fragment;

import android.support.v4.app.FragmentManager;

/**
 * A Context that hosts fragments.
 */
public interface FragmentManagerHost {
    FragmentManager getHostFragmentManager();
}
