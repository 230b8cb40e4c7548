package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feedplugins.hashtag.fragment.SubstoriesPopoverFragment;

class AggregatedHashtagStoryHeaderPartDefinition$2$1 implements View.OnClickListener {
    final AggregatedHashtagStoryHeaderPartDefinition$2 binder;

    AggregatedHashtagStoryHeaderPartDefinition$2$1(AggregatedHashtagStoryHeaderPartDefinition$2 aggregatedHashtagStoryHeaderPartDefinition$2) {
        this.binder = aggregatedHashtagStoryHeaderPartDefinition$2;
    }

    @Override
    public void onClick(View view) {
        // Opens the popover for this header's own story, not its parent.
        SubstoriesPopoverFragment fragment = SubstoriesPopoverFragment.newInstance(this.binder.story);
        this.binder.definition.popoverAnimationHandler.showPopover(fragment);
    }
}
