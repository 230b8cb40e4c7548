/*
 * Receives the bitmap from an enhance job and shows it through the controller's photo view. It
 * passes enhanced as true, so the view's listener hears onPhotoAutoEnhanced rather than
 * onFirstPhotoBitmapLoaded.
 */
package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

/**
 * Shows an applied enhance; a failed one leaves the photo as it was.
 */
class EditablePhotoViewController$ApplyFilterCallback extends AbstractDisposableFutureCallback<Bitmap> {
    final EditablePhotoViewController controller;

    EditablePhotoViewController$ApplyFilterCallback(EditablePhotoViewController editablePhotoViewController) {
        this.controller = editablePhotoViewController;
    }

    @Override
    protected final void handleSuccess(Bitmap bitmap) {
        this.controller.editablePhotoView.setPhoto(bitmap, true);
    }

    @Override
    protected final void handleFailure(Throwable throwable) {
    }
}
