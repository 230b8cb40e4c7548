package com.facebook.widget;

import android.view.View;
import android.view.ViewStub;

/**
 * Inflates a ViewStub's view the first time it is asked for.
 */
public class ViewStubHolder<T extends View> {
    private final ViewStub viewStub;
    private T view;

    public ViewStubHolder(ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @SuppressWarnings("unchecked")
    public T getView() {
        if (view == null) {
            view = (T) viewStub.inflate();
        }
        return view;
    }

    public boolean isInflated() {
        return view != null;
    }
}
