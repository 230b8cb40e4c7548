package com.facebook.base.fragment;

import android.support.v4.app.Fragment;

/**
 * The app's base fragment.
 */
public class FbFragment extends Fragment {
}
