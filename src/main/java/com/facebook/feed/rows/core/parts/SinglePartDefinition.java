package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * One feed row made from props P: whether it is shown, the view type that shows it and the
 * binder that fills that view.
 */
public interface SinglePartDefinition<P, V extends View> {
    boolean isNeeded(P props);

    Binder<V> createBinder(P props);

    FeedRowType getRowType();
}
