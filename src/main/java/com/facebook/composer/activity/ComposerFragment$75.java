package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.pages.promotion.ui.StoryPromotionView;

class ComposerFragment$75 implements StoryPromotionView.ComposerPromotionChangeListener {
    final ComposerFragment fragment;

    ComposerFragment$75(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    /**
     * Closes the promotion dialog, stores the promotion on the post data, then notifies listeners.
     */
    public final void onPromotionChanged(int objective, long budget, String duration) {
        this.fragment.promotionDialog.dismiss();
        // setPromotion takes budget before objective, the reverse of this callback's argument
        // order.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setPromotion(budget, objective, duration).build()).build();
        this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
    }
}
