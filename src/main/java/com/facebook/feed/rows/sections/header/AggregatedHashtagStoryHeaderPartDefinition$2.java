package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagStoryHeaderView;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Attaches a tap handler that opens the substories popover for this story.
 */
class AggregatedHashtagStoryHeaderPartDefinition$2 implements Binder<AggregatedHashtagStoryHeaderView> {
    final AggregatedHashtagStoryHeaderPartDefinition definition;
    private View.OnClickListener clickListener;
    final GraphQLStory story;

    AggregatedHashtagStoryHeaderPartDefinition$2(AggregatedHashtagStoryHeaderPartDefinition this$0, GraphQLStory graphQLStory) {
        this.definition = this$0;
        this.story = graphQLStory;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Created in prepare() so bind() only attaches it.
        this.clickListener = new AggregatedHashtagStoryHeaderPartDefinition$2$1(this);
    }

    @Override
    public final void bind(AggregatedHashtagStoryHeaderView aggregatedHashtagStoryHeaderView) {
        aggregatedHashtagStoryHeaderView.setOnClickListener(this.clickListener);
    }

    @Override
    public final void unbind(AggregatedHashtagStoryHeaderView aggregatedHashtagStoryHeaderView) {
        // Cleared on unbind so a recycled view does not keep this story's handler.
        aggregatedHashtagStoryHeaderView.setOnClickListener(null);
    }
}
