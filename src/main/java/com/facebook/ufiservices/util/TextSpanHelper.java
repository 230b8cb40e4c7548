package com.facebook.ufiservices.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Styles the whole of a text through spans.
 */
public class TextSpanHelper {
    public void applyTextSize(SpannableStringBuilder text, int sizePx) {
        text.setSpan(new AbsoluteSizeSpan(sizePx), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
