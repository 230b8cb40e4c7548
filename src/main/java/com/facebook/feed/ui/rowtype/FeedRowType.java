package com.facebook.feed.ui.rowtype;

import android.view.View;
import android.view.ViewGroup;

/**
 * A kind of feed row: rows of one type share and recycle views that it makes.
 */
public abstract class FeedRowType {
    public abstract View createView(ViewGroup parent);
}
