package com.facebook.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's list view, inflated from layouts.
 */
public class BetterListView extends ListView {
    public BetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
