/*
 * Builds a binder for the story header whose title lists the story's actors, separated by ", ",
 * each name a profile link in the feedback text color. The title is built once in prepare and
 * reused by every bind, so prepare must run before bind.
 */
package com.facebook.feedplugins.graphqlstory;

import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagStoryHeaderView;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.util.LinkifyUtil;

/**
 * Makes a story header's title from its actors' names, each a link to that actor's profile.
 */
public class TextLinkHelper {
    private final LinkifyUtil linkifyUtil;

    TextLinkHelper(LinkifyUtil linkifyUtil) {
        this.linkifyUtil = linkifyUtil;
    }

    public static TextLinkHelper getInstance(InjectorLike injectorLike) {
        return new TextLinkHelper(LinkifyUtil.getInstance(injectorLike));
    }

    public Binder<AggregatedHashtagStoryHeaderView> createTextLinkBinder(final GraphQLStory story) {
        return new BaseBinder<AggregatedHashtagStoryHeaderView>() {
            // Held per binder, so each story keeps its own title across rebinds of recycled views.
            private SpannableStringBuilder title;

            @Override
            public void prepare(BinderContext binderContext) {
                title = new SpannableStringBuilder();
                for (GraphQLActor actor : story.getActors()) {
                    // The separator goes before every name but the first: actors A, B and C give
                    // "A, B, C", one actor gives just the name, and no actors leave the title
                    // empty.
                    if (title.length() > 0) {
                        title.append(", ");
                    }
                    // The story's tracking codes are passed along with each actor's link.
                    title.append(linkifyUtil.linkifyProfileName(LinkifyUtil.toLinkableEntity(actor), story.getTrackingCodes(), R.color.feed_feedback_text_color));
                }
            }

            @Override
            public void bind(AggregatedHashtagStoryHeaderView view) {
                view.setTitle(title);
            }
        };
    }
}
