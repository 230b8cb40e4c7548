package com.facebook.photos.base.tagging;

import android.graphics.RectF;

/**
 * A face found in a photo, its bounds given as fractions of the photo's width and height.
 */
public class FaceBox {
    public final RectF box;

    public FaceBox(RectF box) {
        this.box = box;
    }
}
