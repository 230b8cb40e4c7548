package com.facebook.crowdsourcing.suggestedits.controller;

import android.app.ProgressDialog;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.ui.toaster.ToastBuilder;

/**
 * Result callback for submitting edits. The progress dialog is dismissed on both success and
 * failure.
 */
class SuggestEditsController$1 extends AbstractDisposableFutureCallback {
    final SuggestEditsController controller;
    final ProgressDialog dialog;

    SuggestEditsController$1(SuggestEditsController suggestEditsController, ProgressDialog progressDialog) {
        this.controller = suggestEditsController;
        this.dialog = progressDialog;
    }

    @Override
    protected final void handleSuccess(Object obj) {
        onPostSuccess();
    }

    /**
     * On success the screen closes, and the toast is shown after finish.
     */
    private void onPostSuccess() {
        this.dialog.dismiss();
        this.controller.fragment.finish();
        this.controller.toaster.show(new ToastBuilder(R.string.suggest_edits_post_success));
    }

    @Override
    protected final void handleFailure(Throwable th) {
        // On failure the screen stays open with its edits, so the user can submit again.
        this.dialog.dismiss();
        this.controller.toaster.show(new ToastBuilder(R.string.suggest_edits_post_fail));
    }
}
