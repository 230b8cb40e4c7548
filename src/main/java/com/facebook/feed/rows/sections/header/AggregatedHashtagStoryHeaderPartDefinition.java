/*
 * Provides the header row of an aggregated hashtag story that, when tapped, opens a popover
 * listing the substories of the story itself. createBinder combines four binders: header data from
 * HeaderPartDataProcessor, a background at the middle position with default padding, text links
 * from TextLinkHelper, and a StoryHeaderBinder for the popover. getInstance caches one definition
 * per Android context, in the context's property bag under a shared key or, for a context without
 * a bag, in a static field. StoryHeaderBinder builds its listener in prepare, sets it in bind and
 * clears it in unbind.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagStoryHeaderView;
import com.facebook.feed.rows.styling.BackgroundStyler$Position;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.feedplugins.hashtag.fragment.PopoverAnimationHandler;
import com.facebook.feedplugins.hashtag.fragment.SubstoriesPopoverFragment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.groups.treehouse.feed.rows.TreehouseRowsBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class AggregatedHashtagStoryHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, AggregatedHashtagStoryHeaderView> {
    /**
     * One row type for all instances; each view is built with the parent's context.
     */
    public static final FeedRowType ROW_TYPE = new HeaderRowType();
    /**
     * Used only when the current context has no property bag.
     */
    private static AggregatedHashtagStoryHeaderPartDefinition instance;
    /**
     * Lazily created key for the property bag that also serves as the lock around lookup and
     * creation.
     */
    private static volatile Object instanceKey;
    private final HeaderPartDataProcessor headerPartDataProcessor;
    private final TextLinkHelper textLinkHelper;
    private final BackgroundStyler backgroundStyler;
    final PopoverAnimationHandler popoverAnimationHandler;

    private static AggregatedHashtagStoryHeaderPartDefinition createInstance(InjectorLike injectorLike) {
        // Arguments follow the constructor's order, with the background styler first.
        return new AggregatedHashtagStoryHeaderPartDefinition(TreehouseRowsBackgroundStyler.getInstance(injectorLike), HeaderPartDataProcessor.getInstance(injectorLike), TextLinkHelper.getInstance(injectorLike), PopoverAnimationHandler.getInstance(injectorLike));
    }

    @Override
    public final Binder<AggregatedHashtagStoryHeaderView> createBinder(GraphQLStory graphQLStory) {
        // The background uses the middle position, unlike the facepile header's divider-top
        // position.
        return Binders.combine(this.headerPartDataProcessor.createDataBinder(graphQLStory), this.backgroundStyler.createBackgroundBinder(graphQLStory, BackgroundStyler$Position.MIDDLE, PaddingStyle.DEFAULT), this.textLinkHelper.createTextLinkBinder(graphQLStory), createPopoverBinder(graphQLStory));
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // The header is included for every story.
        return true;
    }

    public static AggregatedHashtagStoryHeaderPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked so only one key object is ever published to all threads.
        if (instanceKey == null) {
            synchronized (AggregatedHashtagStoryHeaderPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.getInstance();
        // Enter the context scope while providing; the previous scope is restored afterwards
        byte previousScope = scopeSet.enterScope((byte) 8);
        AggregatedHashtagStoryHeaderPartDefinition definition;
        try {
            // Providing outside a context scope fails here, before any cache is touched.
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding the key's lock across lookup and creation stops two threads in one context
            // from making separate definitions.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    definition = (AggregatedHashtagStoryHeaderPartDefinition) propertyBag.get(instanceKey);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    definition = createInstance(injectorLike);
                    if (propertyBag != null) {
                        propertyBag.put(instanceKey, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            // The previous scope comes back even when provisioning throws.
            scopeSet.restoreScope(previousScope);
        }
        return definition;
    }

    @Inject
    public AggregatedHashtagStoryHeaderPartDefinition(BackgroundStyler backgroundStyler, HeaderPartDataProcessor headerPartDataProcessor, TextLinkHelper textLinkHelper, PopoverAnimationHandler popoverAnimationHandler) {
        this.backgroundStyler = backgroundStyler;
        this.headerPartDataProcessor = headerPartDataProcessor;
        this.textLinkHelper = textLinkHelper;
        this.popoverAnimationHandler = popoverAnimationHandler;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<AggregatedHashtagStoryHeaderView> createPopoverBinder(GraphQLStory graphQLStory) {
        return new StoryHeaderBinder(this, graphQLStory);
    }

    static class HeaderRowType extends FeedRowType {
        @Override
        public View createView(ViewGroup parent) {
            return new AggregatedHashtagStoryHeaderView(parent.getContext());
        }
    }

    static class StoryHeaderBinder implements Binder<AggregatedHashtagStoryHeaderView> {
        final AggregatedHashtagStoryHeaderPartDefinition definition;
        private View.OnClickListener clickListener;
        /**
         * The aggregated story whose substories the popover lists.
         */
        final GraphQLStory story;

        StoryHeaderBinder(AggregatedHashtagStoryHeaderPartDefinition definition, GraphQLStory graphQLStory) {
            this.definition = definition;
            this.story = graphQLStory;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // A new listener each prepare, bound to this binder so it reaches the story and the
            // animation handler.
            this.clickListener = new PopoverClickListener(this);
        }

        @Override
        public final void bind(AggregatedHashtagStoryHeaderView aggregatedHashtagStoryHeaderView) {
            aggregatedHashtagStoryHeaderView.setOnClickListener(this.clickListener);
        }

        @Override
        public final void unbind(AggregatedHashtagStoryHeaderView aggregatedHashtagStoryHeaderView) {
            // Removes the listener so a recycled view does not open this story's popover.
            aggregatedHashtagStoryHeaderView.setOnClickListener(null);
        }
    }

    static class PopoverClickListener implements View.OnClickListener {
        final StoryHeaderBinder binder;

        PopoverClickListener(StoryHeaderBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onClick(View view) {
            // Passes this binder's own story, while the facepile header passes the parent story.
            SubstoriesPopoverFragment fragment = SubstoriesPopoverFragment.newInstance(this.binder.story);
            // The shared animation handler from the definition displays the popover fragment.
            this.binder.definition.popoverAnimationHandler.showPopover(fragment);
        }
    }
}
