package com.facebook.photos.creativeediting;

import android.view.View;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.util.ContextUtils;
import com.google.common.base.Preconditions;

class CropablePhotoViewController$1 implements View.OnClickListener {
    final CropablePhotoViewController controller;

    CropablePhotoViewController$1(CropablePhotoViewController cropablePhotoViewController) {
        this.controller = cropablePhotoViewController;
    }

    @Override
    public void onClick(View view) {
        // Clicks are only expected while a view is bound.
        Preconditions.checkNotNull(this.controller.cropablePhotoView);
        // Walks the view's context to find a host that owns a fragment manager. Without one, or if
        // the check below fails, the click does nothing.
        FragmentManagerHost fragmentManagerHost = ContextUtils.findContextOfType(view.getContext(), FragmentManagerHost.class);
        if (fragmentManagerHost != null && !fragmentManagerHost.getHostFragmentManager().isStateSaved()) {
            // The simple class name serves as the fragment tag.
            PhotoCropDialogFragment.newInstance(this.controller.bitmap, this.controller.cropDialogDismissListener, this.controller.cropBox).show(fragmentManagerHost.getHostFragmentManager(), PhotoCropDialogFragment.class.getSimpleName());
        }
    }
}
