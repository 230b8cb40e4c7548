package com.facebook.composer;

/**
 * What the composer tells its parts after a change.
 */
public enum ComposerEvent {
    ON_DATASET_CHANGE,
    ON_PHOTO_AUTO_ENHANCED,
    ON_FIRST_PHOTO_BITMAP_LOADED
}
