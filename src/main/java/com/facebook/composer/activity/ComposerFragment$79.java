package com.facebook.composer.activity;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

class ComposerFragment$79 implements PublishModeSelector.PublishModeSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$79(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPublishModeSelected(PublishMode desiredPublishMode, long scheduledTime, String scheduledTimeString) {
        // Updates only when the mode differs or a stored scheduled time differs. With the same
        // mode and no stored time, a new time is ignored.
        if (this.fragment.composerModel.postData.getPublishMode() != desiredPublishMode || (this.fragment.composerModel.postData.getScheduledTime().isPresent() && this.fragment.composerModel.postData.getScheduledTime().get() != scheduledTime)) {
            // setScheduledTime receives whether the mode is SCHEDULE_POST along with the time.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setPublishMode(desiredPublishMode).setScheduledTime(desiredPublishMode == PublishMode.SCHEDULE_POST, scheduledTime).build()).build();
            TextView scheduleInfoView = (TextView) this.fragment.findViewById(R.id.schedule_post_text);
            // The schedule label shows the supplied text only in SCHEDULE_POST mode. Otherwise it
            // is hidden.
            if (desiredPublishMode == PublishMode.SCHEDULE_POST) {
                scheduleInfoView.setVisibility(View.VISIBLE);
                scheduleInfoView.setText(scheduledTimeString);
            } else {
                scheduleInfoView.setVisibility(View.GONE);
            }
            this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
        }
    }

    public final void onPublishModeSelectorClosed() {
        this.fragment.hideOverlay();
    }
}
