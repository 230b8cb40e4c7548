package com.facebook.composer.activity;

import android.content.DialogInterface;

/**
 * Dialog click handler that retries through onRetryConfirmed, ignoring which button was pressed.
 */
class ComposerFragment$74 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$74(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onRetryConfirmed();
    }
}
