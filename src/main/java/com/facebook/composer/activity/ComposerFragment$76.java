package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ui.AttachmentsViewEventListener;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

class ComposerFragment$76 implements AttachmentsViewEventListener {
    final ComposerFragment fragment;

    ComposerFragment$76(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onFaceBoxTapped(ComposerAttachment photoAttachment, @Nullable FaceBox faceBox) {
        this.fragment.handleFaceBoxTap(photoAttachment, faceBox);
    }

    public final void onAttachmentMoved(int fromPos, int toPos) {
        // Works on a mutable copy. The model only ever receives an ImmutableList through
        // setAttachments.
        List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
        // Removing first means toPos indexes the shortened list. For example, moving 0 to 2 in
        // [A,B,C] gives [B,C,A]. Out-of-range positions throw.
        attachments.add(toPos, attachments.remove(fromPos));
        this.fragment.setAttachments(ImmutableList.copyOf(attachments));
    }

    public final void onAttachmentRemoved(ComposerAttachment photoAttachment) {
        MediaItem mediaItem = photoAttachment.getMediaItem();
        // Attachments without a media item skip analytics. Only photos and videos are logged.
        if (mediaItem != null) {
            switch (mediaItem.getType()) {
                case PHOTO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_PHOTO, this.fragment.composerModel.postData.getSessionId());
                    break;
                case VIDEO:
                    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_VIDEO, this.fragment.composerModel.postData.getSessionId());
                    break;
                default:
                    break;
            }
        }
        List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
        // Remove the list entry that holds the same media item
        for (ComposerAttachment attachment : attachments) {
            // The passed attachment is swapped for the list's own entry with a matching media id,
            // so remove finds that entry. Entries without a media item match by instance only.
            if (mediaItem != null && attachment.getMediaItem() != null && attachment.getMediaItem().getMediaId() == mediaItem.getMediaId()) {
                photoAttachment = attachment;
                break;
            }
        }
        // If no id matched, the passed instance itself is removed. If it is absent too, the list
        // is unchanged.
        attachments.remove(photoAttachment);
        this.fragment.setAttachments(ImmutableList.copyOf(attachments));
    }

    public final void onAttachmentUpdated(int index, ComposerAttachment photoAttachment) {
        updateAttachment(index, photoAttachment, true);
    }

    /**
     * Replaces the entry at index. onAttachmentUpdated always passes true for
     * repositionEdgePinchers.
     */
    public final void updateAttachment(int index, ComposerAttachment photoAttachment, boolean repositionEdgePinchers) {
        List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
        attachments.set(index, photoAttachment);
        this.fragment.setAttachmentsAndReposition(ImmutableList.copyOf(attachments), repositionEdgePinchers);
    }

    public final void onAttachmentsViewTapped() {
        this.fragment.handleAttachmentsViewTap();
    }

    public final void onPhotoAutoEnhanced() {
        this.fragment.dispatchEvent(ComposerEvent.ON_PHOTO_AUTO_ENHANCED);
    }

    public final void onFirstPhotoBitmapLoaded() {
        this.fragment.dispatchEvent(ComposerEvent.ON_FIRST_PHOTO_BITMAP_LOADED);
    }
}
