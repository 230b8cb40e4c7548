package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.Lists;

class ComposerFragment$71 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$71(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Edit sessions with no edits log an edit cancel. Every other cancel logs the full
        // composer snapshot.
        if (this.fragment.composerModel.configuration.composerType != ComposerType.EDIT || this.fragment.hasEdits()) {
            this.fragment.analyticsLogger.logComposerCancelled(this.fragment.composerModel.postData.getSessionId(), this.fragment.getContentLength(), this.fragment.composerModel.targetData.targetId, this.fragment.userInteractionCount, this.fragment.mentionsController.getMentionCount(), this.fragment.composerModel.privacyData.hasPrivacyChanged, this.fragment.composerModel.configuration.composerType, this.fragment.composerModel.postData.getLocationInfo(), this.fragment.composerModel.postData.getMinutiaeObject(), this.fragment.isKeyboardVisible(), this.fragment.stickerController.hasSelectedSticker(), this.fragment.stickerController.getSelectedStickerId(), this.fragment.hasDraft(), this.fragment.composerModel.postData.getTaggedUsers().size(), this.fragment.composerModel.postData.getStatusText().toString());
        } else {
            this.fragment.analyticsLogger.logEditCancelled(this.fragment.composerModel.postData.getSessionId(), this.fragment.composerModel.postData.getTaggedUsers().size(), this.fragment.composerModel.postData.getStatusText().toString(), this.fragment.composerModel.configuration.sourceType);
        }
        this.fragment.composerStateTracker.onComposerCancelled();
        this.fragment.draftController.clearDraft();
        // An empty media list is still attached under extra_media_items.
        this.fragment.getHostActivity().setResult(Activity.RESULT_CANCELED, new Intent().putParcelableArrayListExtra(ComposerFragment.EXTRA_MEDIA_ITEMS, Lists.newArrayList()));
        dialog.dismiss();
        this.fragment.onCancelConfirmed();
        // The result must be set before finish, or the caller would not receive it.
        this.fragment.getHostActivity().finish();
    }
}
