package com.facebook.feed.rows.styling;

import com.facebook.R;

/**
 * The padding of a row, on every side.
 */
public enum PaddingStyle {
    DEFAULT(R.dimen.feed_row_padding),
    TEXT_HEADER(R.dimen.feed_text_header_padding);

    final int paddingResId;

    PaddingStyle(int paddingResId) {
        this.paddingResId = paddingResId;
    }
}
