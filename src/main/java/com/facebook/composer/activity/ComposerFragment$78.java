package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.graphql.model.GraphQLAlbum;

class ComposerFragment$78 implements AlbumSelectorController.AlbumSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$78(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAlbumSelected(GraphQLAlbum album) {
        // Stores the album on the post data, refreshes the album view, then notifies listeners.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setTargetAlbum(album).build()).build();
        this.fragment.updateAlbumView();
        this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
    }

    /**
     * Closing the selector only hides the overlay. Any selected album stays on the model.
     */
    public final void onAlbumSelectorClosed() {
        this.fragment.hideOverlay();
    }
}
