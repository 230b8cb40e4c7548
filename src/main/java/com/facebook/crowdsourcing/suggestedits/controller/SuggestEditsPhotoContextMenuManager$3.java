package com.facebook.crowdsourcing.suggestedits.controller;

import android.view.MenuItem;

import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;

/**
 * The remove item: drops the photo suggestion, back to the first header.
 */
class SuggestEditsPhotoContextMenuManager$3 implements MenuItem.OnMenuItemClickListener {
    final SuggestEditsPhotoContextMenuManager manager;
    final SuggestEditsHeaderHolder holder;

    SuggestEditsPhotoContextMenuManager$3(SuggestEditsPhotoContextMenuManager manager, SuggestEditsHeaderHolder holder) {
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SuggestEditsPhotoContextMenuManager.access$800(this.holder);
        return true;
    }
}
