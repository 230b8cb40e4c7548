/*
 * Turns the enhance button's checked state into auto-enhance work on the controller's shared view,
 * session, bitmap and tasks manager. Checking shows the slider and queues an apply of the
 * session's stored value; unchecking hides it and queues an apply of 0. Each apply is keyed on the
 * tasks manager by its enhance value and reports through an ApplyFilterCallback. The controller
 * attaches this listener only after its session arrives and removes it in stopEditing, so the
 * session is set whenever this runs.
 */
package com.facebook.photos.creativeediting;

import android.view.View;
import android.widget.CompoundButton;

class EditablePhotoViewController$EnhanceButtonListener implements CompoundButton.OnCheckedChangeListener {
    final EditablePhotoViewController controller;

    EditablePhotoViewController$EnhanceButtonListener(EditablePhotoViewController editablePhotoViewController) {
        this.controller = editablePhotoViewController;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking re-applies the session's stored value and shows the slider with it.
        if (isChecked) {
            this.controller.editablePhotoView.onSliderShown();
            this.controller.setSliderVisibility(View.VISIBLE);
            // The task key equals the applied value, so a stored value of 20 queues key 20, apart
            // from the session-start key of -1.
            this.controller.tasksManager.addTask(this.controller.session.autoEnhanceValue, this.controller.creativeEditingEngine.applyAutoEnhance(this.controller.session, this.controller.session.autoEnhanceValue, false, this.controller.bitmap), new EditablePhotoViewController$ApplyFilterCallback(this.controller));
            this.controller.editablePhotoView.setProgress(this.controller.session.autoEnhanceValue);
        } else {
            // Unchecking applies 0 but leaves session.autoEnhanceValue alone, so checking again
            // restores the earlier value.
            this.controller.setSliderVisibility(View.INVISIBLE);
            this.controller.tasksManager.addTask(0, this.controller.creativeEditingEngine.applyAutoEnhance(this.controller.session, 0, false, this.controller.bitmap), new EditablePhotoViewController$ApplyFilterCallback(this.controller));
            this.controller.editablePhotoView.setProgress(0);
            // The hide notice comes after the slider is hidden, mirroring the checked branch,
            // where onSliderShown comes before the slider is shown.
            this.controller.editablePhotoView.onSliderHidden();
        }
        // Both flags change only after the apply task is queued.
        this.controller.loggingParameters.autoEnhanceEnabled = isChecked;
        this.controller.session.autoEnhanceEnabled = isChecked;
    }
}
