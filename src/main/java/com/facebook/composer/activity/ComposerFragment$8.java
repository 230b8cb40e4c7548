package com.facebook.composer.activity;

import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.ipc.composer.model.ComposerType;

/**
 * Supplies the minutiae NUX bubble controller with composer state, read from the fragment's
 * current model on every call.
 */
class ComposerFragment$8 implements MinutiaeNuxBubbleInterstitialController.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$8(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final boolean isShareComposer() {
        return this.fragment.composerModel.configuration.composerType == ComposerType.SHARE;
    }

    public final boolean isMinutiaeEnabled() {
        return this.fragment.isMinutiaeEnabled();
    }

    public final String getSessionId() {
        return this.fragment.composerModel.postData.getSessionId();
    }
}
