package com.facebook.photos.creativeediting;

import android.widget.SeekBar;

/**
 * Applies each value the person moves the slider to and keeps it in the session and the logging
 * range. Values the controller sets itself are not applied again.
 */
class EditablePhotoViewController$SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditablePhotoViewController controller;

    EditablePhotoViewController$SeekBarListener(EditablePhotoViewController editablePhotoViewController) {
        this.controller = editablePhotoViewController;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        this.controller.session.autoEnhanceValue = progress;
        CreativeEditingLogger$LoggingParameters parameters = this.controller.loggingParameters;
        parameters.minAutoEnhanceValue = Math.min(parameters.minAutoEnhanceValue, progress);
        parameters.maxAutoEnhanceValue = Math.max(parameters.maxAutoEnhanceValue, progress);
        this.controller.tasksManager.addTask(progress, this.controller.creativeEditingEngine.applyAutoEnhance(this.controller.session, progress, false, this.controller.bitmap), new EditablePhotoViewController$ApplyFilterCallback(this.controller));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
