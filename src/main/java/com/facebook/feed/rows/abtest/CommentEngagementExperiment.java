/*
 * Reads the inline comment settings for this experiment from its parameters into an immutable
 * Config. Every key has a default, so missing parameters still give a full Config. Callers get a
 * plain Object back and must cast it to Config.
 */
package com.facebook.feed.rows.abtest;

import android.content.SharedPreferences;

import com.facebook.abtest.qe.QuickExperiment;

/**
 * How inline comments look and act: font size, line limit, see-more, position text, and the
 * flyout on tap.
 */
public class CommentEngagementExperiment implements QuickExperiment {
    @Override
    public Object getConfig(SharedPreferences parameters) {
        // Reads the parameters afresh on each call and builds a new Config. With no parameters
        // set, the defaults are: font size 14, no line limit, interactive body on, see-more length
        // 120, see-more shown, position shown, flyout off.
        return new Config(
                parameters.getInt("comment_engagement_font_size", 14),
                parameters.getInt("comment_engagement_max_lines", 0),
                parameters.getBoolean("comment_engagement_interactive_body", true),
                parameters.getInt("comment_engagement_see_more_length", 120),
                parameters.getBoolean("comment_engagement_show_see_more", true),
                parameters.getBoolean("comment_engagement_show_position", true),
                parameters.getBoolean("comment_engagement_flyout", false));
    }

    /**
     * Holds one snapshot of the settings. All fields are final, so a Config never changes once
     * built.
     */
    public static class Config {
        private final int fontSize;
        private final int maxLines;
        private final boolean interactiveBodyEnabled;
        private final int seeMoreLength;
        private final boolean showSeeMore;
        private final boolean showPosition;
        private final boolean flyoutEnabled;

        /**
         * The argument order matches the order of the reads in getConfig. Swapping two ints or two
         * booleans would still compile.
         */
        Config(int fontSize, int maxLines, boolean interactiveBodyEnabled, int seeMoreLength, boolean showSeeMore, boolean showPosition, boolean flyoutEnabled) {
            this.fontSize = fontSize;
            this.maxLines = maxLines;
            this.interactiveBodyEnabled = interactiveBodyEnabled;
            this.seeMoreLength = seeMoreLength;
            this.showSeeMore = showSeeMore;
            this.showPosition = showPosition;
            this.flyoutEnabled = flyoutEnabled;
        }

        /** In sp. */
        public int getFontSize() {
            // 14 unless the parameter sets another value.
            return fontSize;
        }

        /** 0 for no limit. */
        public int getMaxLines() {
            // Defaults to 0.
            return maxLines;
        }

        public boolean isInteractiveBodyEnabled() {
            // True by default.
            return interactiveBodyEnabled;
        }

        public int getSeeMoreLength() {
            // 120 by default. Any int from the parameters is kept as given.
            return seeMoreLength;
        }

        public boolean shouldShowSeeMore() {
            // True by default.
            return showSeeMore;
        }

        public boolean shouldShowPosition() {
            // True by default.
            return showPosition;
        }

        public boolean isFlyoutEnabled() {
            // The only setting that defaults to false.
            return flyoutEnabled;
        }
    }
}
