package com.facebook.feed.rows.sections.header.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * The hashtag line on top of an aggregated story.
 */
public class AggregatedHashtagTextHeaderView extends TextView {
    public AggregatedHashtagTextHeaderView(Context context) {
        super(context);
    }
}
