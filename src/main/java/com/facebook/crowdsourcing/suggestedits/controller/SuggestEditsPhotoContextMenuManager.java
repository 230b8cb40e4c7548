/*
 * Builds the tap behaviour for the header photo in suggest-edits: a click listener opens a popover
 * menu anchored to the tapped view. The menu always has an upload item, which launches the picker
 * in photo-picker mode with the holder's current header and reports changes to the supplied
 * listener. A remove item appears only while the header holder reports a change, and it reverts by
 * passing the holder's initial header back into the holder's own onFieldChanged. The menu is
 * rebuilt on every click, so it reflects the holder's state at that moment.
 */
package com.facebook.crowdsourcing.suggestedits.controller;

import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.picker.SuggestEditsPickerLauncher;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsPhotoContextMenuManager {
    /**
     * Used only by launchPhotoPicker.
     */
    private SuggestEditsPickerLauncher pickerLauncher;

    @Inject
    public SuggestEditsPhotoContextMenuManager(SuggestEditsPickerLauncher suggestEditsPickerLauncher) {
        this.pickerLauncher = suggestEditsPickerLauncher;
    }

    private static SuggestEditsPhotoContextMenuManager createInstance(InjectorLike injectorLike) {
        return new SuggestEditsPhotoContextMenuManager(SuggestEditsPickerLauncher.getInstance(injectorLike));
    }

    /**
     * Each call builds a new manager around the launcher from the injector.
     */
    public static SuggestEditsPhotoContextMenuManager getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    /**
     * Captures the fragment, holder and listener now; none of them is read until the view is
     * clicked.
     */
    public final View.OnClickListener getPhotoClickListener(Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> suggestEditsFieldChangedListener) {
        return new PhotoClickListener(this, fragment, suggestEditsHeaderHolder, suggestEditsFieldChangedListener);
    }

    final void showPhotoMenu(View view, Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> suggestEditsFieldChangedListener) {
        // A new popover is built on each tap, so the remove item tracks the current hasChanged
        // state.
        createPopoverMenu(fragment, suggestEditsHeaderHolder, suggestEditsFieldChangedListener).show(view);
    }

    private PopoverMenuWindow createPopoverMenu(Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> suggestEditsFieldChangedListener) {
        PopoverMenuWindow popoverMenuWindow = new PopoverMenuWindow(fragment.getContext());
        addMenuItem(popoverMenuWindow, fragment.getResources().getString(R.string.suggest_edits_upload_photo_suggestion), new UploadPhotoClickListener(this, fragment, suggestEditsHeaderHolder, suggestEditsFieldChangedListener));
        // Without a change there is nothing to undo, so the remove item is left out and the menu
        // has only the upload item.
        if (suggestEditsHeaderHolder.hasChanged()) {
            addMenuItem(popoverMenuWindow, fragment.getResources().getString(R.string.suggest_edits_remove_photo_suggestion), new RemovePhotoClickListener(this, suggestEditsHeaderHolder));
        }
        return popoverMenuWindow;
    }

    final void launchPhotoPicker(Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> suggestEditsFieldChangedListener) {
        // Passes the current header, not the initial one, so the picker starts from any suggestion
        // already made.
        this.pickerLauncher.launchPicker(suggestEditsHeaderHolder.getCurrentHeader(), SuggestEditsInputType.PHOTO_PICKER, suggestEditsFieldChangedListener, fragment);
    }

    private static void revertHeader(SuggestEditsHeaderHolder suggestEditsHeaderHolder) {
        // Feeds the initial header in as if it were a new edit, which makes the holder's current
        // value match the initial one again.
        suggestEditsHeaderHolder.onFieldChanged(suggestEditsHeaderHolder.getInitialHeader());
    }

    private static void addMenuItem(PopoverMenuWindow popoverMenuWindow, String title, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        // add returns the new MenuItem, and the click listener is set on that item.
        popoverMenuWindow.getMenu().add(title).setOnMenuItemClickListener(onMenuItemClickListener);
    }

    static class PhotoClickListener implements View.OnClickListener {
        final Fragment fragment;
        final SuggestEditsHeaderHolder holder;
        final SuggestEditsFieldChangedListener listener;
        final SuggestEditsPhotoContextMenuManager manager;

        PhotoClickListener(SuggestEditsPhotoContextMenuManager suggestEditsPhotoContextMenuManager, Fragment fragment, SuggestEditsHeaderHolder suggestEditsHeaderHolder, SuggestEditsFieldChangedListener suggestEditsFieldChangedListener) {
            this.manager = suggestEditsPhotoContextMenuManager;
            this.fragment = fragment;
            this.holder = suggestEditsHeaderHolder;
            this.listener = suggestEditsFieldChangedListener;
        }

        @Override
        public void onClick(View view) {
            this.manager.showPhotoMenu(view, this.fragment, this.holder, this.listener);
        }
    }

    /**
     * The upload item: opens the photo picker for the header.
     */
    static class UploadPhotoClickListener implements MenuItem.OnMenuItemClickListener {
        final SuggestEditsPhotoContextMenuManager manager;
        final Fragment fragment;
        final SuggestEditsHeaderHolder holder;
        final SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> listener;

        UploadPhotoClickListener(SuggestEditsPhotoContextMenuManager manager, Fragment fragment, SuggestEditsHeaderHolder holder, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> listener) {
            this.manager = manager;
            this.fragment = fragment;
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            this.manager.launchPhotoPicker(this.fragment, this.holder, this.listener);
            // Returning true marks the menu click as handled.
            return true;
        }
    }

    /**
     * The remove item: drops the photo suggestion, back to the first header.
     */
    static class RemovePhotoClickListener implements MenuItem.OnMenuItemClickListener {
        final SuggestEditsPhotoContextMenuManager manager;
        final SuggestEditsHeaderHolder holder;

        RemovePhotoClickListener(SuggestEditsPhotoContextMenuManager manager, SuggestEditsHeaderHolder holder) {
            this.manager = manager;
            this.holder = holder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Reverts straight away with no confirmation; the listener passed to the upload item
            // is not told about this change.
            revertHeader(this.holder);
            return true;
        }
    }
}
