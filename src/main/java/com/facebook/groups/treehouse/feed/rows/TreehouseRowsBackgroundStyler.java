package com.facebook.groups.treehouse.feed.rows;

import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.inject.InjectorLike;

/**
 * The background styler that the hashtag header rows are given.
 */
public class TreehouseRowsBackgroundStyler extends BackgroundStyler {
    public static TreehouseRowsBackgroundStyler getInstance(InjectorLike injectorLike) {
        return new TreehouseRowsBackgroundStyler();
    }
}
