package com.facebook.feed.rows.sections.comments;

import android.view.View;

import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.ufiservices.util.LinkifyUtil;

/**
 * Opens the comment author's profile.
 */
class InlineCommentPartDefinition$InlineCommentsBinder$2 implements View.OnClickListener {
    final InlineCommentPartDefinition$InlineCommentsBinder binder;
    final GraphQLProfile profile;

    InlineCommentPartDefinition$InlineCommentsBinder$2(InlineCommentPartDefinition$InlineCommentsBinder inlineCommentsBinder, GraphQLProfile profile) {
        this.binder = inlineCommentsBinder;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        LinkifyUtil.openProfile(view.getContext(), this.profile);
    }
}
