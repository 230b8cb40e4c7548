package com.facebook.base.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.inject.InjectableComponentWithContext;

/**
 * The app's base fragment.
 */
public class FbFragment extends Fragment implements InjectableComponentWithContext {
    /**
     * The view with that id in this fragment's view.
     */
    public final View findViewById(int id) {
        return getView().findViewById(id);
    }
}
