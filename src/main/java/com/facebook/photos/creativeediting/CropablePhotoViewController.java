package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Binds a crop button on a CropablePhotoView to the crop dialog for one bitmap at a time. Only one
 * view may be bound; call unbindView before binding another.
 */
public class CropablePhotoViewController {
    @Nullable
    CropablePhotoView cropablePhotoView;
    @Nullable
    Bitmap bitmap;
    @Nullable
    RectF cropBox;
    /**
     * Both listeners are built once per controller, so bind and unbind always set and clear the
     * same instances.
     */
    private final View.OnClickListener cropClickListener = createCropClickListener();
    final PhotoCropDialogFragment$CropDialogDismissListener cropDialogDismissListener = createCropDialogDismissListener();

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
        // Binding twice without unbinding fails here rather than leaving the first view's listener
        // attached.
        Preconditions.checkState(this.cropablePhotoView == null);
        this.cropablePhotoView = Preconditions.checkNotNull(cropablePhotoView);
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.cropablePhotoView.setCropOnClickListener(this.cropClickListener);
        this.cropablePhotoView.setCropButtonVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no view is bound, so repeated calls are harmless. The crop box is dropped
     * along with the bitmap, so the next bind starts without a crop.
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
        return new CropablePhotoViewController$1(this);
    }

    private PhotoCropDialogFragment$CropDialogDismissListener createCropDialogDismissListener() {
        return new CropablePhotoViewController$2(this);
    }

    public static CropablePhotoViewController getInstance() {
        return createInstance();
    }
}
