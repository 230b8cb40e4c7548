/*
 * Builds a binder for an aggregated hashtag story header. The binder works out the primary actor's
 * picture URI and the story's message text in prepare, and only copies them onto the view in bind.
 */
package com.facebook.feed.rows.sections.header;

import android.net.Uri;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagStoryHeaderView;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

/**
 * Fills a story header with the primary actor's picture and the story's message.
 */
public class HeaderPartDataProcessor {
    public static HeaderPartDataProcessor getInstance(InjectorLike injectorLike) {
        // No state, so each call returns a new processor.
        return new HeaderPartDataProcessor();
    }

    /**
     * Each call returns a new binder that captures the given story.
     */
    public Binder<AggregatedHashtagStoryHeaderView> createDataBinder(final GraphQLStory story) {
        return new BaseBinder<AggregatedHashtagStoryHeaderView>() {
            // Filled by prepare and read by bind. If bind runs before prepare, both are null.
            private Uri profilePictureUri;
            private CharSequence message;

            @Override
            public void prepare(BinderContext binderContext) {
                GraphQLActor actor = story.getPrimaryActor();
                // A missing actor, or an actor with no picture URL, gives a null URI rather than a
                // parse of null.
                profilePictureUri = actor == null || actor.getProfilePictureURL() == null ? null : Uri.parse(actor.getProfilePictureURL());
                // A story with no message gives an empty subtitle. Otherwise, the message's text
                // is used as it is.
                message = story.getMessage() == null ? "" : story.getMessage().getText();
            }

            @Override
            public void bind(AggregatedHashtagStoryHeaderView view) {
                view.setProfilePictureUri(profilePictureUri);
                // This binder does not override unbind, so it inherits BaseBinder's empty one and
                // leaves the last picture and subtitle on the view.
                view.setSubtitle(message);
            }
        };
    }
}
