/*
 * Completion callback for the session future started by EditablePhotoViewController.startEditing.
 * On success it stores the session, shows the enhance button and sets its checked state and slider
 * from a saved RestoreState or from the view's default. It then sets progress and the photo,
 * attaches the controller's three listeners, and enables the button last. The listeners are
 * attached only here, after a session exists.
 */
package com.facebook.photos.creativeediting;

import android.view.View;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class EditablePhotoViewController$StartEditingSessionCallback extends AbstractDisposableFutureCallback<CreativeEditingEngine$Session> {
    final EditablePhotoViewController controller;

    EditablePhotoViewController$StartEditingSessionCallback(EditablePhotoViewController editablePhotoViewController) {
        this.controller = editablePhotoViewController;
    }

    protected final void handleSuccess(CreativeEditingEngine$Session session) {
        // Must be stored before setSliderVisibility below, because that method writes
        // sliderVisible into the session only when one is present.
        this.controller.session = session;
        this.controller.editablePhotoView.setEnhanceButtonVisibility(View.VISIBLE);
        // A saved state restores the checked state. It restores the slider only when enhancement
        // was enabled, calling onSliderShown only for a visible slider. The saved state is
        // then used up.
        if (this.controller.restoreState != null) {
            this.controller.editablePhotoView.setEnhanceButtonChecked(this.controller.restoreState.autoEnhanceEnabled);
            if (this.controller.restoreState.autoEnhanceEnabled) {
                if (this.controller.restoreState.sliderVisibility == View.VISIBLE) {
                    this.controller.editablePhotoView.onSliderShown();
                }
                this.controller.setSliderVisibility(this.controller.restoreState.sliderVisibility);
            }
            this.controller.restoreState = null;
        } else {
            // Without saved state, the initial, minimum and maximum logged values all start at the
            // session's value, so later changes can widen the min and max from one shared starting
            // point.
            this.controller.editablePhotoView.setEnhanceButtonChecked(this.controller.editablePhotoView.shouldAutoEnhanceByDefault());
            this.controller.loggingParameters.initialAutoEnhanceValue = this.controller.session.autoEnhanceValue;
            this.controller.loggingParameters.minAutoEnhanceValue = this.controller.session.autoEnhanceValue;
            this.controller.loggingParameters.maxAutoEnhanceValue = this.controller.session.autoEnhanceValue;
        }
        // Progress always comes from the session's value, including in the restore path.
        this.controller.editablePhotoView.setProgress(this.controller.session.autoEnhanceValue);
        this.controller.editablePhotoView.setPhoto(this.controller.bitmap, false);
        this.controller.editablePhotoView.setOnSeekBarChangeListener(this.controller.seekBarListener);
        this.controller.editablePhotoView.setOnCheckedChangeListener(this.controller.enhanceButtonListener);
        this.controller.editablePhotoView.setEnhanceOnClickListener(this.controller.enhanceButtonClickListener);
        // Re-enables the button that startEditing disabled, once everything above is in place.
        this.controller.editablePhotoView.setEnhanceButtonEnabled(true);
    }

    /**
     * Failure is ignored, so the enhance button stays disabled and no listeners are attached.
     */
    protected final void handleFailure(Throwable throwable) {
    }
}
