package com.facebook.feed.rows.sections.header;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagTextHeaderView;
import com.facebook.feed.ui.rowtype.FeedRowType;

class AggregatedHashtagTextHeaderPartDefinition$1 extends FeedRowType {
    @Override
    public View createView(ViewGroup parent) {
        return new AggregatedHashtagTextHeaderView(parent.getContext());
    }
}
