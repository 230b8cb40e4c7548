package com.facebook.feed.rows.styling;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Gives a story's rows the background of their position and their padding.
 */
public class BackgroundStyler {
    public Binder<View> createBackgroundBinder(GraphQLStory story, final BackgroundStyler$Position position, final PaddingStyle paddingStyle) {
        return new BaseBinder<View>() {
            @Override
            public void bind(View view) {
                view.setBackgroundResource(position.backgroundResId);
                int padding = view.getResources().getDimensionPixelSize(paddingStyle.paddingResId);
                view.setPadding(padding, padding, padding, padding);
            }
        };
    }

    /**
     * The same background; the rows here have no style of their own.
     */
    public Binder<View> createStyledBackgroundBinder(GraphQLStory story, BackgroundStyler$Position position, PaddingStyle paddingStyle) {
        return createBackgroundBinder(story, position, paddingStyle);
    }
}
