/*
 * A text view whose text is the label of the audience it is bound to; calling bind again replaces
 * that label.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.composer.privacy.FixedPrivacyData;

/**
 * Shows an audience that the person can't change.
 */
public class FixedPrivacyView extends TextView {
    public FixedPrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FixedPrivacyData fixedPrivacyData) {
        setText(fixedPrivacyData.label);
    }
}
