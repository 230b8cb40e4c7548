package com.facebook.photos.creativeediting;

/**
 * What startEditing brings back after a stop: fill it from the controller's getters
 * (getAutoEnhanceValue, getAppliedAutoEnhanceValue() != 0, isSliderVisible as View.VISIBLE or View.INVISIBLE,
 * getLoggingParameters) and pass it to setRestoreState before startEditing.
 */
public class EditablePhotoViewController$RestoreState {
    public boolean autoEnhanceEnabled;
    public int autoEnhanceValue;
    public int sliderVisibility;
    public CreativeEditingLogger$LoggingParameters loggingParameters;
}
