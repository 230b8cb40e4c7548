package com.facebook.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The app's base dialog fragment. Back closes the dialog through the fragment's dismiss(), so a
 * fragment that overrides dismiss() hears each close.
 */
public class FbDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                FbDialogFragment.this.dismiss();
            }
        };
    }
}
