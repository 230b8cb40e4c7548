package com.facebook.composer.activity;

import com.facebook.composer.ui.SharePreviewFragment;

/**
 * Forwards the share preview's link-added callback to the composer state tracker.
 */
class ComposerFragment$67 implements SharePreviewFragment.OnLinkAddedListener {
    final ComposerFragment fragment;

    ComposerFragment$67(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onLinkAdded() {
        this.fragment.composerStateTracker.onLinkAdded();
    }
}
