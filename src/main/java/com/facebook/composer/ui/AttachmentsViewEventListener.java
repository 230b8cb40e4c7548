package com.facebook.composer.ui;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.photos.base.tagging.FaceBox;

import javax.annotation.Nullable;

/**
 * What the attachments view reports: a person's moves, removals and taps, and the photo editor's
 * updates.
 */
public interface AttachmentsViewEventListener {
    void onFaceBoxTapped(ComposerAttachment photoAttachment, @Nullable FaceBox faceBox);

    void onAttachmentMoved(int fromPos, int toPos);

    void onAttachmentRemoved(ComposerAttachment photoAttachment);

    void onAttachmentUpdated(int index, ComposerAttachment photoAttachment);

    void onAttachmentsViewTapped();

    void onPhotoAutoEnhanced();

    void onFirstPhotoBitmapLoaded();
}
