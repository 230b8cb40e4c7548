/*
 * Defines the feed row for one inline comment. getInstance keeps a single definition per Context
 * in that context's property bag, creating it lazily under a lock. The row is always needed. Its
 * view is an InlineCommentView made by the shared row type, and each row's data gets a new binder
 * that is handed this definition and its dependencies.
 */
package com.facebook.feed.rows.sections.comments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.abtest.qe.QuickExperimentController;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.FeedStoryMessageFlyoutClickWithPositionListener;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ufiservices.util.TextSpanHelper;

import javax.inject.Provider;

/**
 * A row for one comment under its story. Context-scoped: one instance per Context.
 */
@ContextScoped
public class InlineCommentPartDefinition implements SinglePartDefinition<InlineCommentData, InlineCommentView> {
    /**
     * One static row type, shared by all instances, that creates a new InlineCommentView in the
     * parent's context.
     */
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public View createView(ViewGroup parent) {
            return new InlineCommentView(parent.getContext());
        }
    };
    /**
     * Package-visible. createBinder passes this instance to each binder, so these fields are what
     * a binder can reach.
     */
    final Context context;
    final QuickExperimentController experimentController;
    final CommentEngagementExperiment commentEngagementExperiment;
    final Provider<FeedStoryMessageFlyoutClickWithPositionListener> flyoutClickListenerProvider;
    final LinkifyUtil linkifyUtil;
    final TextSpanHelper textSpanHelper;

    InlineCommentPartDefinition(Context context, QuickExperimentController experimentController, LinkifyUtil linkifyUtil) {
        this.context = context;
        this.experimentController = experimentController;
        // Built directly, not injected, so every definition has its own experiment instance.
        this.commentEngagementExperiment = new CommentEngagementExperiment();
        // A constructor reference: each get() call creates a new flyout click listener.
        this.flyoutClickListenerProvider = FeedStoryMessageFlyoutClickWithPositionListener::new;
        this.linkifyUtil = linkifyUtil;
        // Made per definition, like the experiment above.
        this.textSpanHelper = new TextSpanHelper();
    }

    public static InlineCommentPartDefinition getInstance(InjectorLike injectorLike) {
        // The Context comes from the injector's current thread stack, so which context scope is
        // used depends on where getInstance is called from.
        Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        PropertyBag propertyBag = ContextScope.getPropertyBag(context);
        // Locking the bag means two threads on the same context cannot each create and store a
        // definition.
        synchronized (propertyBag) {
            InlineCommentPartDefinition definition = (InlineCommentPartDefinition) propertyBag.get(InlineCommentPartDefinition.class);
            // Created only on the first request for this context. Later calls return the stored
            // one.
            if (definition == null) {
                definition = new InlineCommentPartDefinition(context, QuickExperimentController.getInstance(injectorLike), LinkifyUtil.getInstance(injectorLike));
                propertyBag.put(InlineCommentPartDefinition.class, definition);
            }
            return definition;
        }
    }

    @Override
    public boolean isNeeded(InlineCommentData inlineCommentData) {
        // Every comment gets a row. No data is filtered out.
        return true;
    }

    @Override
    public Binder<InlineCommentView> createBinder(InlineCommentData inlineCommentData) {
        // A new binder for each comment's data, holding this definition and that data.
        return new InlineCommentPartDefinition$InlineCommentsBinder(this, inlineCommentData);
    }

    @Override
    public FeedRowType getRowType() {
        return ROW_TYPE;
    }
}
