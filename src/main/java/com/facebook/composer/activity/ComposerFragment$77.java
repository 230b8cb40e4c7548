package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.privacy.ComposerPrivacyControllerImpl;
import com.facebook.composer.privacy.ComposerPrivacyData;

class ComposerFragment$77 implements ComposerPrivacyControllerImpl.PrivacyUpdatedHandler {
    final ComposerFragment fragment;

    ComposerFragment$77(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onPrivacyUpdated(ComposerPrivacyData newPrivacyData) {
        // Privacy is marked loaded before the model is rebuilt.
        this.fragment.privacyLoadTracker.markLoaded();
        ComposerModel.Builder modelBuilder = this.fragment.composerModel.toBuilder();
        modelBuilder.setPrivacyData(newPrivacyData).build();
        // The changed flag is only ever set to true here and never cleared, so one differing
        // update keeps it true.
        if (ComposerFragment.isPrivacyChanged(this.fragment.composerModel.privacyData.selectablePrivacyData, newPrivacyData.selectablePrivacyData)) {
            modelBuilder.setPrivacyChanged(true);
        }
        // Privacy-ready is logged only when the new data is selectable and the previous model was
        // selectable.
        if (!(newPrivacyData.selectablePrivacyData == null || !this.fragment.composerModel.privacyData.isSelectable)) {
            this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_PRIVACY_READY, this.fragment.composerModel.postData.getSessionId());
        }
        // Until this assignment, composerModel still holds the previous privacy data that the
        // checks above read.
        this.fragment.composerModel = modelBuilder.build();
        if (this.fragment.composerModel.privacyData.isPrivacyVisible) {
            this.fragment.privacyContainer.setVisibility(View.VISIBLE);
            // With no selection, the selectable view is shown when selectable, otherwise the fixed
            // view if fixed data exists. With neither, the views are left as they are.
            if (this.fragment.composerModel.privacyData.selectablePrivacyData == null || this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy == null) {
                if (this.fragment.composerModel.privacyData.isSelectable) {
                    this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
                    // The other view is hidden only when its stub is already inflated.
                    if (this.fragment.fixedPrivacyViewStub.isInflated()) {
                        this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.GONE);
                    }
                    this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyHost(), this.fragment.composerModel.privacyData);
                } else if (this.fragment.composerModel.privacyData.fixedPrivacyData != null) {
                    if (this.fragment.selectablePrivacyViewStub.isInflated()) {
                        this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.GONE);
                    }
                    this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.VISIBLE);
                    this.fragment.fixedPrivacyViewStub.getView().bind(this.fragment.composerModel.privacyData.fixedPrivacyData);
                }
            } else {
                this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
                this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyHost(), this.fragment.composerModel.privacyData);
                // A pending privacy educator is dismissed and notified only once a selection
                // exists.
                if (this.fragment.privacyEducatorPending) {
                    this.fragment.dismissPrivacyEducator();
                    this.fragment.privacyEducatorController.onPrivacyLoaded();
                }
                // Once a selection exists, the model's privacy data is replaced by data derived
                // from selectablePrivacyData.
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPrivacyData(this.fragment.composerModel.privacyData.selectablePrivacyData.toPrivacyData()).build();
            }
            this.fragment.updateTitleBar();
            this.fragment.updatePrivacyViews();
            this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
            return;
        }
        // When privacy is not visible, the container is hidden and no title bar update, view
        // update or dataset event follows.
        this.fragment.privacyContainer.setVisibility(View.GONE);
    }
}
