package com.facebook.composer.activity;

import java.util.List;

/**
 * Holds the list and hands it to the vault data fetcher only when run.
 */
class ComposerFragment$68 implements Runnable {
    final List list;
    final ComposerFragment fragment;

    ComposerFragment$68(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.list = list;
    }

    @Override
    public void run() {
        this.fragment.vaultDataFetcherLazy.get().fetch(this.list);
    }
}
