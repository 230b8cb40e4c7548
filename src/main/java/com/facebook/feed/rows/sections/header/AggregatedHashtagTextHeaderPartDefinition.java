/*
 * Supplies the header row at the top of an aggregated hashtag story: a context-scoped definition
 * whose row type builds an AggregatedHashtagTextHeaderView and whose createBinder pairs a popover
 * binder with a styled background binder. getInstance caches one definition per Context, or falls
 * back to a shared static one. For each story, TextHeaderBinder works out the title text and the
 * tap listener once in prepare(). bind() then copies those onto a possibly recycled view, and
 * unbind() removes the listener so the view can be reused for another story.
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
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagTextHeaderView;
import com.facebook.feed.rows.styling.BackgroundStyler$Position;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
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

/**
 * Context-scoped: one instance per Context, cached in that context's property bag.
 */
@ContextScoped
public class AggregatedHashtagTextHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, AggregatedHashtagTextHeaderView> {
    /**
     * One static row type serves every instance, so all rows of this kind share a single view
     * type.
     */
    public static final FeedRowType ROW_TYPE = new HeaderRowType();
    /**
     * Read and written only when the context has no property bag, and only while holding the
     * instanceKey lock.
     */
    private static AggregatedHashtagTextHeaderPartDefinition instance;
    /**
     * Serves both as the property-bag key and as the lock object in getInstance, so it must exist
     * before either use.
     */
    private static volatile Object instanceKey;
    private final BackgroundStyler backgroundStyler;
    /**
     * Left non-private so the binder's click listener can reach it through its definition field.
     */
    final PopoverAnimationHandler popoverAnimationHandler;

    /**
     * Called only from getInstance, under the instanceKey lock, after a lookup that found no
     * instance.
     */
    private static AggregatedHashtagTextHeaderPartDefinition createInstance(InjectorLike injectorLike) {
        return new AggregatedHashtagTextHeaderPartDefinition(TreehouseRowsBackgroundStyler.getInstance(injectorLike), PopoverAnimationHandler.getInstance(injectorLike));
    }

    @Override
    public final Binder<AggregatedHashtagTextHeaderView> createBinder(GraphQLStory graphQLStory) {
        // Popover click handler plus a styled top-position background with text-header padding.
        return Binders.combine(createPopoverBinder(graphQLStory), this.backgroundStyler.createStyledBackgroundBinder(graphQLStory, BackgroundStyler$Position.TOP, PaddingStyle.TEXT_HEADER));
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // Always included for the story it receives.
        return true;
    }

    /**
     * instanceKey is created once via double-checked locking on the class. Requires a Context on
     * the injector thread stack, or throws ProvisioningException. Without a property bag, the
     * static instance is used and shared.
     */
    public static AggregatedHashtagTextHeaderPartDefinition getInstance(InjectorLike injectorLike) {
        if (instanceKey == null) {
            synchronized (AggregatedHashtagTextHeaderPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.getInstance();
        // Enter the context scope while providing; the previous scope is restored afterwards
        byte previousScope = scopeSet.enterScope((byte) 8);
        AggregatedHashtagTextHeaderPartDefinition definition;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so each context ends up with a single
            // instance.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    definition = (AggregatedHashtagTextHeaderPartDefinition) propertyBag.get(instanceKey);
                } else {
                    definition = instance;
                }
                // Reached on the first request for a context, or on the first request overall when
                // there is no bag. Later calls then find the stored instance and reuse it.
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
            // Always restores the caller's scope, including when provisioning fails.
            scopeSet.restoreScope(previousScope);
        }
        return definition;
    }

    @Inject
    public AggregatedHashtagTextHeaderPartDefinition(BackgroundStyler backgroundStyler, PopoverAnimationHandler popoverAnimationHandler) {
        this.backgroundStyler = backgroundStyler;
        this.popoverAnimationHandler = popoverAnimationHandler;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<AggregatedHashtagTextHeaderView> createPopoverBinder(GraphQLStory graphQLStory) {
        return new TextHeaderBinder(this, graphQLStory);
    }

    /**
     * Each call makes a new header view from the parent's context; the view is not attached to the
     * parent here.
     */
    static class HeaderRowType extends FeedRowType {
        @Override
        public View createView(ViewGroup parent) {
            return new AggregatedHashtagTextHeaderView(parent.getContext());
        }
    }

    /**
     * Shows the story's title and opens the substories popover for the story on tap.
     */
    static class TextHeaderBinder implements Binder<AggregatedHashtagTextHeaderView> {
        /**
         * Gives the click listener access to the shared popover handler.
         */
        final AggregatedHashtagTextHeaderPartDefinition definition;
        /**
         * Fixed at construction, so every tap opens the popover for this story.
         */
        final GraphQLStory story;
        private CharSequence text;
        private View.OnClickListener clickListener;

        TextHeaderBinder(AggregatedHashtagTextHeaderPartDefinition definition, GraphQLStory graphQLStory) {
            this.definition = definition;
            this.story = graphQLStory;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // A missing title yields an empty string, so bind() never sets text from a null title
            // object. When a title is present, its getText() value is passed on unchanged.
            this.text = this.story.getTitle() == null ? "" : this.story.getTitle().getText();
            // Each tap builds a new SubstoriesPopoverFragment for the captured story and hands it
            // to the popover handler.
            this.clickListener = view -> this.definition.popoverAnimationHandler.showPopover(SubstoriesPopoverFragment.newInstance(this.story));
        }

        @Override
        public final void bind(AggregatedHashtagTextHeaderView aggregatedHashtagTextHeaderView) {
            // Only copies values stored by prepare(). If prepare() has not run, both text and
            // clickListener are still null here.
            aggregatedHashtagTextHeaderView.setText(this.text);
            aggregatedHashtagTextHeaderView.setOnClickListener(this.clickListener);
        }

        @Override
        public final void unbind(AggregatedHashtagTextHeaderView aggregatedHashtagTextHeaderView) {
            // Only the listener is cleared. The text stays on the view until the next bind()
            // replaces it, and a recycled view can no longer open this story's popover.
            aggregatedHashtagTextHeaderView.setOnClickListener(null);
        }
    }
}
