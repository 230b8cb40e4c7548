package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagTextHeaderView;
import com.facebook.feedplugins.hashtag.fragment.SubstoriesPopoverFragment;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Shows the story's title and opens the substories popover for the story on tap.
 */
class AggregatedHashtagTextHeaderPartDefinition$2 implements Binder<AggregatedHashtagTextHeaderView> {
    final AggregatedHashtagTextHeaderPartDefinition definition;
    final GraphQLStory story;
    private CharSequence text;
    private View.OnClickListener clickListener;

    AggregatedHashtagTextHeaderPartDefinition$2(AggregatedHashtagTextHeaderPartDefinition this$0, GraphQLStory graphQLStory) {
        this.definition = this$0;
        this.story = graphQLStory;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        this.text = this.story.getTitle() == null ? "" : this.story.getTitle().getText();
        this.clickListener = view -> this.definition.popoverAnimationHandler.showPopover(SubstoriesPopoverFragment.newInstance(this.story));
    }

    @Override
    public final void bind(AggregatedHashtagTextHeaderView aggregatedHashtagTextHeaderView) {
        aggregatedHashtagTextHeaderView.setText(this.text);
        aggregatedHashtagTextHeaderView.setOnClickListener(this.clickListener);
    }

    @Override
    public final void unbind(AggregatedHashtagTextHeaderView aggregatedHashtagTextHeaderView) {
        aggregatedHashtagTextHeaderView.setOnClickListener(null);
    }
}
