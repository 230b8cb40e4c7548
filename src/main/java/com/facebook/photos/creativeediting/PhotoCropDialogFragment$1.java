package com.facebook.photos.creativeediting;

import android.graphics.RectF;
import android.view.ViewTreeObserver;

/**
 * Gives the crop overlay the image's on-screen bounds each time the image view is laid out at a
 * new size.
 */
class PhotoCropDialogFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final PhotoCropDialogFragment fragment;

    PhotoCropDialogFragment$1(PhotoCropDialogFragment photoCropDialogFragment) {
        this.fragment = photoCropDialogFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Zero-sized passes are skipped. The first real pass always proceeds because both last
        // sizes start at 0.
        if (this.fragment.imageView.getWidth() > 0 && this.fragment.imageView.getHeight() > 0) {
            // Recomputes when the width or the height differs from the last recorded size.
            if (this.fragment.imageView.getWidth() != this.fragment.lastImageWidth || this.fragment.imageView.getHeight() != this.fragment.lastImageHeight) {
                this.fragment.lastImageHeight = this.fragment.imageView.getHeight();
                this.fragment.lastImageWidth = this.fragment.imageView.getWidth();
                // Assumes the image view holds a drawable.
                RectF rectF = new RectF(0.0f, 0.0f, (float) this.fragment.imageView.getDrawable().getIntrinsicWidth(), (float) this.fragment.imageView.getDrawable().getIntrinsicHeight());
                // Maps the drawable's intrinsic size through the image matrix into view
                // coordinates, before padding.
                this.fragment.imageView.getImageMatrix().mapRect(rectF);
                RectF rectF2 = new RectF(rectF);
                // Example, padding 10 and mapped rect (0,0,100,50): the first rect becomes
                // (10,10,110,60), shifted by left and top padding.
                rectF.left += (float) this.fragment.imageView.getPaddingLeft();
                rectF.top += (float) this.fragment.imageView.getPaddingTop();
                rectF.right += (float) this.fragment.imageView.getPaddingLeft();
                rectF.bottom += (float) this.fragment.imageView.getPaddingTop();
                // In the same example the second rect becomes (0,0,120,70), grown by twice the top
                // and left padding on the bottom and right.
                rectF2.bottom += (float) (this.fragment.imageView.getPaddingTop() * 2);
                rectF2.right += (float) (this.fragment.imageView.getPaddingLeft() * 2);
                this.fragment.cropOverlayView.setImageBounds(rectF, rectF2);
                this.fragment.cropOverlayView.refresh();
            }
        }
    }
}
