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
                RectF imageBounds = new RectF(0.0f, 0.0f, (float) this.fragment.imageView.getDrawable().getIntrinsicWidth(), (float) this.fragment.imageView.getDrawable().getIntrinsicHeight());
                // Maps the drawable's intrinsic size through the image matrix into view
                // coordinates, before padding.
                this.fragment.imageView.getImageMatrix().mapRect(imageBounds);
                RectF outerBounds = new RectF(imageBounds);
                // Example, padding 10 and mapped rect (0,0,100,50): the first rect becomes
                // (10,10,110,60), shifted by left and top padding.
                imageBounds.left += (float) this.fragment.imageView.getPaddingLeft();
                imageBounds.top += (float) this.fragment.imageView.getPaddingTop();
                imageBounds.right += (float) this.fragment.imageView.getPaddingLeft();
                imageBounds.bottom += (float) this.fragment.imageView.getPaddingTop();
                // In the same example the second rect becomes (0,0,120,70), grown by twice the top
                // and left padding on the bottom and right.
                outerBounds.bottom += (float) (this.fragment.imageView.getPaddingTop() * 2);
                outerBounds.right += (float) (this.fragment.imageView.getPaddingLeft() * 2);
                this.fragment.cropOverlayView.setImageBounds(imageBounds, outerBounds);
                this.fragment.cropOverlayView.refresh();
            }
        }
    }
}
