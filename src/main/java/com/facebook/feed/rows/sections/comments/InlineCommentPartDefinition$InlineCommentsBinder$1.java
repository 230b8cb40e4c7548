package com.facebook.feed.rows.sections.comments;

import android.view.View;

/**
 * See-more: shows the whole body from then on, on this row's view at once.
 */
class InlineCommentPartDefinition$InlineCommentsBinder$1 implements View.OnClickListener {
    final InlineCommentPartDefinition$InlineCommentsBinder binder;

    InlineCommentPartDefinition$InlineCommentsBinder$1(InlineCommentPartDefinition$InlineCommentsBinder inlineCommentsBinder) {
        this.binder = inlineCommentsBinder;
    }

    @Override
    public void onClick(View bodyView) {
        this.binder.expanded = true;
        InlineCommentView inlineCommentView = InlineCommentPartDefinition$InlineCommentsBinder.findInlineCommentView(bodyView);
        if (inlineCommentView != null) {
            inlineCommentView.setBodyText(this.binder.fullBodyText);
        }
    }
}
