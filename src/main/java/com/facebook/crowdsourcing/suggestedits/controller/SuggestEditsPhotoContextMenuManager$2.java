package com.facebook.crowdsourcing.suggestedits.controller;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;

/**
 * The upload item: opens the photo picker for the header.
 */
class SuggestEditsPhotoContextMenuManager$2 implements MenuItem.OnMenuItemClickListener {
    final SuggestEditsPhotoContextMenuManager manager;
    final Fragment fragment;
    final SuggestEditsHeaderHolder holder;
    final SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> listener;

    SuggestEditsPhotoContextMenuManager$2(SuggestEditsPhotoContextMenuManager manager, Fragment fragment, SuggestEditsHeaderHolder holder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> listener) {
        this.manager = manager;
        this.fragment = fragment;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.manager.launchPhotoPicker(this.fragment, this.holder, this.listener);
        return true;
    }
}
