package com.facebook.composer.attachments;

import android.graphics.RectF;

import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/**
 * A photo or video attached to the post, with the photo editor's enhance value and crop box (in
 * fractions of the photo; null for none).
 */
public class ComposerAttachment {
    private final MediaItem mediaItem;
    private final int autoEnhanceValue;
    @Nullable
    private final RectF cropBox;

    public ComposerAttachment(MediaItem mediaItem) {
        this(mediaItem, 0, null);
    }

    private ComposerAttachment(MediaItem mediaItem, int autoEnhanceValue, @Nullable RectF cropBox) {
        this.mediaItem = mediaItem;
        this.autoEnhanceValue = autoEnhanceValue;
        this.cropBox = cropBox;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public int getAutoEnhanceValue() {
        return autoEnhanceValue;
    }

    @Nullable
    public RectF getCropBox() {
        return cropBox;
    }

    public ComposerAttachment withAutoEnhanceValue(int value) {
        return new ComposerAttachment(mediaItem, value, cropBox);
    }

    public ComposerAttachment withCropBox(@Nullable RectF box) {
        return new ComposerAttachment(mediaItem, autoEnhanceValue, box);
    }
}
