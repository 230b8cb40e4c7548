package com.facebook.photos.creativeediting;

import android.graphics.RectF;

/**
 * Hears the crop box, in fractions of the photo (0 to 1), when the crop dialog closes.
 */
public interface PhotoCropDialogFragment$CropDialogDismissListener {
    void onCropDialogDismissed(RectF cropBox);
}
