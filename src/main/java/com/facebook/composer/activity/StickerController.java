package com.facebook.composer.activity;

import javax.annotation.Nullable;

/**
 * The sticker chosen for the post. The sticker picker is not part of this app, so none is chosen.
 */
public class StickerController {
    @Nullable
    private String selectedStickerId;

    public boolean hasSelectedSticker() {
        return selectedStickerId != null;
    }

    @Nullable
    public String getSelectedStickerId() {
        return selectedStickerId;
    }
}
