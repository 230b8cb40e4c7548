package com.facebook.photos.creativeediting;

import android.graphics.RectF;

/**
 * Keeps the box for the next opening of the dialog and tells the bound view's listener.
 */
class CropablePhotoViewController$2 implements PhotoCropDialogFragment$CropDialogDismissListener {
    final CropablePhotoViewController controller;

    CropablePhotoViewController$2(CropablePhotoViewController cropablePhotoViewController) {
        this.controller = cropablePhotoViewController;
    }

    @Override
    public void onCropDialogDismissed(RectF cropBox) {
        if (this.controller.cropablePhotoView != null) {
            this.controller.cropBox = cropBox;
            this.controller.cropablePhotoView.onCropBoxChanged(cropBox);
        }
    }
}
