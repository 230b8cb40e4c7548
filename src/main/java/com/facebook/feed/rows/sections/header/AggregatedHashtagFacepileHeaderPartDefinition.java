/*
 * Provides the header row of an aggregated hashtag story: a facepile of the faces of the parent
 * story's substory actors, which opens a popover of those substories when tapped. createBinder
 * combines a menu binder, a background binder at the divider-top position with default padding,
 * and a FacepileBinder. getInstance keeps one definition per Android context, stored in the
 * context's property bag under a shared key, or in a static field when the context has no bag.
 * FacepileBinder computes the face URIs and the click listener in prepare and applies them in
 * bind; PopoverClickListener reads the parent story that prepare stored.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagFacepileHeaderView;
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
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

@ContextScoped
public class AggregatedHashtagFacepileHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, AggregatedHashtagFacepileHeaderView> {
    /**
     * Shared by every instance; its views are created from the parent's context.
     */
    public static final FeedRowType ROW_TYPE = new HeaderRowType();
    /**
     * Holds the definition only for contexts without a property bag.
     */
    private static AggregatedHashtagFacepileHeaderPartDefinition instance;
    /**
     * Created once and then used both as the property bag key and as the lock for lookups;
     * volatile so other threads see it after the double check.
     */
    private static volatile Object instanceKey;
    final PopoverAnimationHandler popoverAnimationHandler;
    private final MenuBinderProvider<AggregatedHashtagFacepileHeaderView> menuBinderProvider;
    private final BackgroundStyler backgroundStyler;

    /**
     * Resolves each dependency through the injector, taking the background styler from
     * TreehouseRowsBackgroundStyler.
     */
    private static AggregatedHashtagFacepileHeaderPartDefinition createInstance(InjectorLike injectorLike) {
        return new AggregatedHashtagFacepileHeaderPartDefinition(MenuBinderProvider.getInstance(injectorLike), TreehouseRowsBackgroundStyler.getInstance(injectorLike), PopoverAnimationHandler.getInstance(injectorLike));
    }

    @Override
    public final Binder<AggregatedHashtagFacepileHeaderView> createBinder(GraphQLStory graphQLStory) {
        return Binders.combine(this.menuBinderProvider.createMenuBinder(graphQLStory), this.backgroundStyler.createBackgroundBinder(graphQLStory, BackgroundStyler$Position.DIVIDER_TOP, PaddingStyle.DEFAULT), createFacepileBinder(graphQLStory));
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // The header is added for every story passed in.
        return true;
    }

    public static AggregatedHashtagFacepileHeaderPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation under the class lock, so all threads share one key object.
        if (instanceKey == null) {
            synchronized (AggregatedHashtagFacepileHeaderPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.getInstance();
        // Enter the context scope while providing; the previous scope is restored afterwards
        byte previousScope = scopeSet.enterScope((byte) 8);
        AggregatedHashtagFacepileHeaderPartDefinition definition;
        try {
            // The injector thread stack gives the context being provided for; without one there is
            // no scope to cache in.
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so two threads in the same context cannot
            // each create a definition.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    definition = (AggregatedHashtagFacepileHeaderPartDefinition) propertyBag.get(instanceKey);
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
            // Runs on success and on the thrown ProvisioningException alike.
            scopeSet.restoreScope(previousScope);
        }
        return definition;
    }

    @Inject
    public AggregatedHashtagFacepileHeaderPartDefinition(MenuBinderProvider menuBinderProvider, BackgroundStyler backgroundStyler, PopoverAnimationHandler popoverAnimationHandler) {
        this.menuBinderProvider = menuBinderProvider;
        this.backgroundStyler = backgroundStyler;
        this.popoverAnimationHandler = popoverAnimationHandler;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<AggregatedHashtagFacepileHeaderView> createFacepileBinder(GraphQLStory graphQLStory) {
        return new FacepileBinder(this, graphQLStory);
    }

    static class HeaderRowType extends FeedRowType {
        @Override
        public View createView(ViewGroup parent) {
            return new AggregatedHashtagFacepileHeaderView(parent.getContext());
        }
    }

    static class FacepileBinder implements Binder<AggregatedHashtagFacepileHeaderView> {
        final AggregatedHashtagFacepileHeaderPartDefinition definition;
        /**
         * Computed once per prepare; bind hands this same list to the view.
         */
        private ImmutableList<Uri> faceUris;
        private View.OnClickListener clickListener;
        GraphQLStory parentStory;
        final GraphQLStory story;

        FacepileBinder(AggregatedHashtagFacepileHeaderPartDefinition definition, GraphQLStory graphQLStory) {
            this.definition = definition;
            this.story = graphQLStory;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // Faces and the popover both come from the parent story, not from the story this
            // binder was created with.
            this.parentStory = this.story.getParent();
            this.clickListener = new PopoverClickListener(this);
            // A set builder drops repeated URIs while keeping first-seen order. Example:
            // substories by actors A, B, A give the faces [A, B].
            ImmutableSet.Builder<Uri> builder = new ImmutableSet.Builder<Uri>();
            ImmutableList<GraphQLStory> substories = getSubstories(this.parentStory);
            int size = substories.size();
            for (int i = 0; i < size; i++) {
                builder.add(Uri.parse(substories.get(i).getPrimaryActor().getProfilePictureURL()));
            }
            this.faceUris = ImmutableList.copyOf(builder.build());
        }

        @Override
        public final void bind(AggregatedHashtagFacepileHeaderView aggregatedHashtagFacepileHeaderView) {
            aggregatedHashtagFacepileHeaderView.setFaceUrls(this.faceUris);
            aggregatedHashtagFacepileHeaderView.setOnClickListener(this.clickListener);
        }

        @Override
        public final void unbind(AggregatedHashtagFacepileHeaderView aggregatedHashtagFacepileHeaderView) {
            // Only the click listener is cleared; the face URLs stay until the next bind replaces
            // them.
            aggregatedHashtagFacepileHeaderView.setOnClickListener(null);
        }

        private static ImmutableList<GraphQLStory> getSubstories(GraphQLStory graphQLStory) {
            // A null node list becomes an empty list, giving an empty facepile instead of a
            // failure in the loop.
            return graphQLStory.getAllSubstories().getNodes() != null ? graphQLStory.getAllSubstories().getNodes() : ImmutableList.<GraphQLStory>of();
        }
    }

    static class PopoverClickListener implements View.OnClickListener {
        final FacepileBinder binder;

        PopoverClickListener(FacepileBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onClick(View view) {
            // Uses the parentStory stored by prepare, matching the stories shown as faces.
            SubstoriesPopoverFragment fragment = SubstoriesPopoverFragment.newInstance(this.binder.parentStory);
            this.binder.definition.popoverAnimationHandler.showPopover(fragment);
        }
    }
}
