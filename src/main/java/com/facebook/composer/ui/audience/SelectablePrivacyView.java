/*
 * A text view that bind fills from the composer's privacy data: a loading text until a selected
 * audience exists, then that audience. Once loaded, each tap builds a new popover that lists the
 * options and passes the tapped one to the host. The view never changes its own text on a pick; it
 * waits for the next bind.
 */
package com.facebook.composer.ui.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.privacy.SelectablePrivacyData;
import com.facebook.fbui.popover.PopoverMenuWindow;

/**
 * Shows the chosen audience, or that it is loading; a tap offers the audiences and hands the
 * one picked to the host.
 */
public class SelectablePrivacyView extends TextView {
    public interface PrivacyHost {
        void onPrivacySelected(String privacy);
    }

    public SelectablePrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(PrivacyHost host, ComposerPrivacyData privacyData) {
        SelectablePrivacyData data = privacyData.selectablePrivacyData;
        if (data == null || data.selectedPrivacy == null) {
            setText(R.string.composer_privacy_loading);
            // Clearing the listener ignores taps while loading, including a listener left over
            // from an earlier bind.
            setOnClickListener(null);
            return;
        }
        setText(data.selectedPrivacy);
        setOnClickListener(v -> {
            PopoverMenuWindow popover = new PopoverMenuWindow(getContext());
            for (String option : data.options) {
                popover.getMenu().add(option).setOnMenuItemClickListener(item -> {
                    host.onPrivacySelected(option);
                    return true;
                });
            }
            popover.show(this);
        });
    }
}
