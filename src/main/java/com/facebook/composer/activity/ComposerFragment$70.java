package com.facebook.composer.activity;

import android.content.DialogInterface;

/**
 * Dialog click handler that proceeds through onPostConfirmed, whatever button index is passed.
 */
class ComposerFragment$70 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$70(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onPostConfirmed();
    }
}
