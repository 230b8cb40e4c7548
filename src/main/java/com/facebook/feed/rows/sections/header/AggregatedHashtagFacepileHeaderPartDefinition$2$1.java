package com.facebook.feed.rows.sections.header;

import android.view.View;

import com.facebook.feedplugins.hashtag.fragment.SubstoriesPopoverFragment;

class AggregatedHashtagFacepileHeaderPartDefinition$2$1 implements View.OnClickListener {
    final AggregatedHashtagFacepileHeaderPartDefinition$2 binder;

    AggregatedHashtagFacepileHeaderPartDefinition$2$1(AggregatedHashtagFacepileHeaderPartDefinition$2 aggregatedHashtagFacepileHeaderPartDefinition$2) {
        this.binder = aggregatedHashtagFacepileHeaderPartDefinition$2;
    }

    @Override
    public void onClick(View view) {
        // Uses the parent story captured in prepare(), not the header's own story.
        SubstoriesPopoverFragment fragment = SubstoriesPopoverFragment.newInstance(this.binder.parentStory);
        this.binder.definition.popoverAnimationHandler.showPopover(fragment);
    }
}
