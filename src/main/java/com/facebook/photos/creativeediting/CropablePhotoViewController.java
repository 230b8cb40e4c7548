/*
 * Connects a CropablePhotoView to a crop dialog. bindView stores the view and bitmap, installs the
 * click listener and shows the crop button. A click opens PhotoCropDialogFragment with the bitmap
 * and the last crop box. On dismissal, the dialog's box is stored and forwarded to the view.
 * unbindView undoes bindView and drops the stored box, so the next bind starts without a crop box.
 * Both listeners are created once per controller and read its fields only when an event fires.
 */
package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.util.ContextUtils;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class CropablePhotoViewController {
    @Nullable
    CropablePhotoView cropablePhotoView;
    @Nullable
    Bitmap bitmap;
    @Nullable
    RectF cropBox;
    /**
     * Built once per controller in field initializers, so the same listener instances are reused
     * across every bind and unbind cycle.
     */
    private final View.OnClickListener cropClickListener = createCropClickListener();
    /**
     * Package-visible because CropClickListener hands this same instance to each dialog it opens.
     */
    final PhotoCropDialogFragment$CropDialogDismissListener cropDialogDismissListener = createCropDialogDismissListener();

    /**
     * Returns a new controller on every call; getInstance shares no instance between callers.
     */
    private static CropablePhotoViewController createInstance() {
        return new CropablePhotoViewController();
    }

    @Inject
    public CropablePhotoViewController() {
    }

    public static Provider<CropablePhotoViewController> getProvider(InjectorLike injectorLike) {
        return new Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(injectorLike);
    }

    public final void bindView(CropablePhotoView cropablePhotoView, Bitmap bitmap) {
        // Only one view may be bound at a time: calling bindView again without unbindView throws
        // IllegalStateException.
        Preconditions.checkState(this.cropablePhotoView == null);
        this.cropablePhotoView = Preconditions.checkNotNull(cropablePhotoView);
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.cropablePhotoView.setCropOnClickListener(this.cropClickListener);
        this.cropablePhotoView.setCropButtonVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no view is bound. Clearing cropBox here means a later bind opens the
     * dialog with no starting box.
     */
    public final void unbindView() {
        if (this.cropablePhotoView != null) {
            this.cropablePhotoView.setCropOnClickListener(null);
            this.cropablePhotoView.setCropButtonVisibility(View.INVISIBLE);
            this.cropBox = null;
            this.bitmap = null;
            this.cropablePhotoView = null;
        }
    }

    private View.OnClickListener createCropClickListener() {
        return new CropClickListener(this);
    }

    private PhotoCropDialogFragment$CropDialogDismissListener createCropDialogDismissListener() {
        return new DialogDismissListener(this);
    }

    public static CropablePhotoViewController getInstance() {
        return createInstance();
    }

    static class CropClickListener implements View.OnClickListener {
        final CropablePhotoViewController controller;

        CropClickListener(CropablePhotoViewController cropablePhotoViewController) {
            this.controller = cropablePhotoViewController;
        }

        @Override
        public void onClick(View view) {
            Preconditions.checkNotNull(this.controller.cropablePhotoView);
            FragmentManagerHost fragmentManagerHost = ContextUtils.findContextOfType(view.getContext(), FragmentManagerHost.class);
            // The dialog is shown only when a FragmentManagerHost is found from the view's context
            // and its fragment manager has not saved state. Otherwise the click is ignored,
            // because showing a fragment after state is saved would fail.
            if (fragmentManagerHost != null && !fragmentManagerHost.getHostFragmentManager().isStateSaved()) {
                // Passes the stored cropBox, which is null until a dialog has been dismissed while
                // bound. The dialog is tagged with the fragment class's simple name.
                PhotoCropDialogFragment.newInstance(this.controller.bitmap, this.controller.cropDialogDismissListener, this.controller.cropBox).show(fragmentManagerHost.getHostFragmentManager(), PhotoCropDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Keeps the box for the next opening of the dialog and tells the bound view's listener.
     */
    static class DialogDismissListener implements PhotoCropDialogFragment$CropDialogDismissListener {
        final CropablePhotoViewController controller;

        DialogDismissListener(CropablePhotoViewController cropablePhotoViewController) {
            this.controller = cropablePhotoViewController;
        }

        @Override
        public void onCropDialogDismissed(RectF cropBox) {
            // A dismissal that arrives after unbindView is dropped, so a box from an old bind
            // never leaks into the next one.
            if (this.controller.cropablePhotoView != null) {
                this.controller.cropBox = cropBox;
                this.controller.cropablePhotoView.onCropBoxChanged(cropBox);
            }
        }
    }
}
