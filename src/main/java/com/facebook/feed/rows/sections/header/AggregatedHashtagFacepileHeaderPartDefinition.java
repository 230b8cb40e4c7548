package com.facebook.feed.rows.sections.header;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagFacepileHeaderView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler$Position;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.hashtag.fragment.PopoverAnimationHandler;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.groups.treehouse.feed.rows.TreehouseRowsBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Context-scoped: one instance per Context, kept in that context's property bag.
 */
@ContextScoped
public class AggregatedHashtagFacepileHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, AggregatedHashtagFacepileHeaderView> {
    public static final FeedRowType ROW_TYPE = new AggregatedHashtagFacepileHeaderPartDefinition$1();
    private static AggregatedHashtagFacepileHeaderPartDefinition instance;
    private static volatile Object instanceKey;
    final PopoverAnimationHandler popoverAnimationHandler;
    private final MenuBinderProvider<AggregatedHashtagFacepileHeaderView> menuBinderProvider;
    private final BackgroundStyler backgroundStyler;

    private static AggregatedHashtagFacepileHeaderPartDefinition createInstance(InjectorLike injectorLike) {
        return new AggregatedHashtagFacepileHeaderPartDefinition(MenuBinderProvider.getInstance(injectorLike), TreehouseRowsBackgroundStyler.getInstance(injectorLike), PopoverAnimationHandler.getInstance(injectorLike));
    }

    @Override
    public final Binder<AggregatedHashtagFacepileHeaderView> createBinder(GraphQLStory graphQLStory) {
        // Combines the overflow menu, a divider-top background with default padding, and the
        // facepile.
        return Binders.combine(this.menuBinderProvider.createMenuBinder(graphQLStory), this.backgroundStyler.createBackgroundBinder(graphQLStory, BackgroundStyler$Position.DIVIDER_TOP, PaddingStyle.DEFAULT), createFacepileBinder(graphQLStory));
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // This header row is always shown for the story it is given.
        return true;
    }

    /**
     * instanceKey is created lazily with double-checked locking and is volatile so other threads
     * see it fully set. Throws ProvisioningException when no Context is on the injector thread
     * stack. When the context has no property bag, one static instance is shared instead.
     */
    public static AggregatedHashtagFacepileHeaderPartDefinition getInstance(InjectorLike injectorLike) {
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
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Locking on instanceKey lets concurrent callers for the same context create only one
            // instance.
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
            // Runs even when provisioning throws, so the caller's scope is always restored.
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
        return new AggregatedHashtagFacepileHeaderPartDefinition$2(this, graphQLStory);
    }
}
