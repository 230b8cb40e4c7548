/*
 * Counts the @name mentions in the status view's current text, scanning it with a regular
 * expression on each call.
 */
package com.facebook.composer.activity;

import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts the people the post's text mentions, each written as @name.
 */
public class MentionsController {
    private static final Pattern MENTION = Pattern.compile("@\\w+");
    private final TextView statusView;

    public MentionsController(TextView statusView) {
        this.statusView = statusView;
    }

    public int getMentionCount() {
        int count = 0;
        for (Matcher matcher = MENTION.matcher(statusView.getText()); matcher.find(); ) {
            count++;
        }
        return count;
    }
}
