package com.facebook.crowdsourcing.suggestedits.controller;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;

/**
 * Click listener for the header photo. The fragment, holder and listener are fixed when it is
 * created.
 */
class SuggestEditsPhotoContextMenuManager$1 implements View.OnClickListener {
    final Fragment fragment;
    final SuggestEditsHeaderHolder holder;
    final SuggestEditsFieldChangedListener listener;
    final SuggestEditsPhotoContextMenuManager manager;

    SuggestEditsPhotoContextMenuManager$1(SuggestEditsPhotoContextMenuManager suggestEditsPhotoContextMenuManager, Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener suggestEditsFieldChangedListener) {
        this.manager = suggestEditsPhotoContextMenuManager;
        this.fragment = fragment;
        this.holder = suggestEditsHeaderHolder;
        this.listener = suggestEditsFieldChangedListener;
    }

    @Override
    public void onClick(View view) {
        // The menu is built fresh on each click, so whether the remove item appears follows the
        // holder's state at that moment.
        this.manager.showPhotoMenu(view, this.fragment, this.holder, this.listener);
    }
}
