package com.facebook.composer.activity;

import android.content.DialogInterface;

/**
 * Dialog handler that only dismisses the dialog and leaves composer state untouched.
 */
class ComposerFragment$73 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$73(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
