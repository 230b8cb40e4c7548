/*
 * Writes a log line tagged CreativeEditing on each enhance-button tap. The line holds the logging
 * parameters' enabled flag and the controller's enhance value as they stand when the click
 * arrives.
 */
package com.facebook.photos.creativeediting;

import android.util.Log;
import android.view.View;

/**
 * Logs each tap on the enhance button; the checked-change listener does the enhancing.
 */
class EditablePhotoViewController$EnhanceButtonClickListener implements View.OnClickListener {
    final EditablePhotoViewController controller;

    EditablePhotoViewController$EnhanceButtonClickListener(EditablePhotoViewController editablePhotoViewController) {
        this.controller = editablePhotoViewController;
    }

    @Override
    public void onClick(View view) {
        Log.i("CreativeEditing", "auto_enhance_tapped enabled=" + this.controller.loggingParameters.autoEnhanceEnabled
                + " value=" + this.controller.getAutoEnhanceValue());
    }
}
