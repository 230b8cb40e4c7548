package com.facebook.feed.rows.styling;

import com.facebook.R;

/**
 * Where a row sits in its story, which picks its background.
 */
public enum BackgroundStyler$Position {
    TOP(R.drawable.feed_row_background_top),
    MIDDLE(R.drawable.feed_row_background_middle),
    DIVIDER_TOP(R.drawable.feed_row_background_divider_top);

    final int backgroundResId;

    BackgroundStyler$Position(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }
}
