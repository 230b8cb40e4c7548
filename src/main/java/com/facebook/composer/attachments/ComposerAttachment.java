package com.facebook.composer.attachments;

import com.facebook.ipc.media.MediaItem;

/**
 * A photo or video attached to the post.
 */
public class ComposerAttachment {
    private final MediaItem mediaItem;

    public ComposerAttachment(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
