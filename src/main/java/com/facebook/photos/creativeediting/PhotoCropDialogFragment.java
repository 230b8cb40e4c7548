/*
 * A frameless dialog that shows a bitmap with a CropOverlayView on top. newInstance stores the
 * bitmap, the dismiss listener and an optional starting box. onViewCreated sets the image and adds
 * the overlay to the root layout. A global layout listener maps the drawable's bounds into view
 * coordinates whenever the image view's size changes and passes them to the overlay. Both dismiss
 * paths read the overlay's current box and report it to the listener before the dialog closes.
 */
package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class PhotoCropDialogFragment extends FbDialogFragment {
    /**
     * Size used for the last bounds computation. Both start at 0, so the first layout with a
     * nonzero size always computes.
     */
    int lastImageWidth;
    int lastImageHeight;
    CropOverlayView cropOverlayView;
    ImageView imageView;
    private FrameLayout rootLayout;
    @Nullable
    private Bitmap bitmap;
    @Nullable
    private PhotoCropDialogFragment$CropDialogDismissListener dismissListener;
    @Nullable
    private RectF cropBox;
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = createGlobalLayoutListener();

    /**
     * The bitmap and listener must be non-null; cropBox may be null when there is no previous
     * crop.
     */
    public static PhotoCropDialogFragment newInstance(Bitmap bitmap, PhotoCropDialogFragment$CropDialogDismissListener cropDialogDismissListener, @Nullable RectF cropBox) {
        PhotoCropDialogFragment photoCropDialogFragment = new PhotoCropDialogFragment();
        photoCropDialogFragment.initialize(bitmap, cropDialogDismissListener, cropBox);
        return photoCropDialogFragment;
    }

    @Override
    public final void dismissAllowingStateLoss() {
        // Reads the overlay before the dialog closes, so it needs onViewCreated to have run; the
        // listener is told before the superclass dismisses.
        this.cropBox = this.cropOverlayView.getCurrentCropBox();
        this.dismissListener.onCropDialogDismissed(this.cropBox);
        super.dismissAllowingStateLoss();
    }

    @Override
    public final void dismiss() {
        this.cropBox = this.cropOverlayView.getCurrentCropBox();
        this.dismissListener.onCropDialogDismissed(this.cropBox);
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_FRAME, R.style.crop_dialog_style);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.photo_crop_dialog, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.imageView = (ImageView) view.findViewById(R.id.photo_crop_imageview);
        // Registered on the image view's tree observer and removed in onDestroyView.
        this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        this.imageView.setImageBitmap(this.bitmap);
        // The overlay is built in code with the starting box and added after the image view, so
        // the FrameLayout draws it on top.
        this.cropOverlayView = new CropOverlayView(getContext());
        this.cropOverlayView.init();
        this.cropOverlayView.setCropBox(this.cropBox);
        this.rootLayout = (FrameLayout) view.findViewById(R.id.photo_crop_root);
        this.rootLayout.addView(this.cropOverlayView);
    }

    @Override
    public final void onDestroyView() {
        if (this.imageView != null) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
            } else {
                this.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this.globalLayoutListener);
            }
        }
        super.onDestroyView();
    }

    private void initialize(Bitmap bitmap, PhotoCropDialogFragment$CropDialogDismissListener cropDialogDismissListener, @Nullable RectF cropBox) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.dismissListener = Preconditions.checkNotNull(cropDialogDismissListener);
        this.cropBox = cropBox;
    }

    private ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener() {
        return new ImageLayoutListener(this);
    }

    static class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final PhotoCropDialogFragment fragment;

        ImageLayoutListener(PhotoCropDialogFragment photoCropDialogFragment) {
            this.fragment = photoCropDialogFragment;
        }

        @Override
        public void onGlobalLayout() {
            // Layouts with a zero width or height are skipped.
            if (this.fragment.imageView.getWidth() > 0 && this.fragment.imageView.getHeight() > 0) {
                // Recomputes when the width or the height differs from the last recorded size.
                if (this.fragment.imageView.getWidth() != this.fragment.lastImageWidth || this.fragment.imageView.getHeight() != this.fragment.lastImageHeight) {
                    this.fragment.lastImageHeight = this.fragment.imageView.getHeight();
                    this.fragment.lastImageWidth = this.fragment.imageView.getWidth();
                    // Maps the drawable's intrinsic size through the image matrix into the content
                    // area. For example, a 1000x500 drawable under a 0.5 scale with no translation
                    // maps to (0,0,500,250); with 10 left and 8 top padding, image bounds become
                    // (10,8,510,258).
                    RectF imageBounds = new RectF(0.0f, 0.0f, (float) this.fragment.imageView.getDrawable().getIntrinsicWidth(), (float) this.fragment.imageView.getDrawable().getIntrinsicHeight());
                    this.fragment.imageView.getImageMatrix().mapRect(imageBounds);
                    RectF outerBounds = new RectF(imageBounds);
                    imageBounds.left += (float) this.fragment.imageView.getPaddingLeft();
                    imageBounds.top += (float) this.fragment.imageView.getPaddingTop();
                    imageBounds.right += (float) this.fragment.imageView.getPaddingLeft();
                    imageBounds.bottom += (float) this.fragment.imageView.getPaddingTop();
                    // Outer bounds keep the mapped origin but grow by twice the padding. In the
                    // example above they become (0,0,520,266), covering the image plus equal
                    // padding on each side.
                    outerBounds.bottom += (float) (this.fragment.imageView.getPaddingTop() * 2);
                    outerBounds.right += (float) (this.fragment.imageView.getPaddingLeft() * 2);
                    this.fragment.cropOverlayView.setImageBounds(imageBounds, outerBounds);
                    // Refreshes the overlay right after new bounds are set, so it redraws against
                    // them.
                    this.fragment.cropOverlayView.refresh();
                }
            }
        }
    }
}
