package com.facebook.composer.activity;

import com.facebook.ipc.media.MediaItem;

import java.util.List;

/**
 * Holds the media items and hands them to the vault data fetcher only when run.
 */
class ComposerFragment$68 implements Runnable {
    final List<MediaItem> mediaItems;
    final ComposerFragment fragment;

    ComposerFragment$68(ComposerFragment composerFragment, List<MediaItem> mediaItems) {
        this.fragment = composerFragment;
        this.mediaItems = mediaItems;
    }

    @Override
    public void run() {
        this.fragment.vaultDataFetcherLazy.get().fetch(this.mediaItems);
    }
}
