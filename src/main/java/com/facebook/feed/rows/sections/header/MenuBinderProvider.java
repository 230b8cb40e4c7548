/*
 * Builds binders that hook a row's overflow button to a popup menu with one item, which puts the
 * story's URL on the clipboard as plain text. bind sets the click listener on the view with id
 * feed_story_menu_button, and unbind clears it so a recycled view stops acting for the old story.
 */
package com.facebook.feed.rows.sections.header;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

/**
 * The overflow menu of a story's row: its button opens a menu whose item copies the story's link.
 */
public class MenuBinderProvider<V extends View> {
    /**
     * Returns a fresh provider on each call; the injector is not read.
     */
    public static <V extends View> MenuBinderProvider<V> getInstance(InjectorLike injectorLike) {
        return new MenuBinderProvider<V>();
    }

    public Binder<V> createMenuBinder(final GraphQLStory story) {
        return new BaseBinder<V>() {
            @Override
            public void bind(V view) {
                // The bound view must contain a child with this id, or findViewById returns null
                // and the call throws.
                view.findViewById(R.id.feed_story_menu_button).setOnClickListener(button -> {
                    PopoverMenuWindow menuWindow = new PopoverMenuWindow(button.getContext());
                    menuWindow.getMenu().add(button.getResources().getString(R.string.feed_copy_link)).setOnMenuItemClickListener(item -> {
                        ClipboardManager clipboard = (ClipboardManager) button.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The URL serves as both the clip's label and its text.
                        clipboard.setPrimaryClip(ClipData.newPlainText(story.getUrl(), story.getUrl()));
                        return true;
                    });
                    menuWindow.show(button);
                });
            }

            @Override
            public void unbind(V view) {
                view.findViewById(R.id.feed_story_menu_button).setOnClickListener(null);
            }
        };
    }
}
