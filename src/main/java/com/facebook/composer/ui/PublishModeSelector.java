/*
 * After inflation, a publish-now button and a schedule button are wired up, and each reports a
 * publish mode to the callback and then tells it that the selector closed. Publish now sends
 * NORMAL with time 0 and no text. Schedule reads the date and time pickers in the default time
 * zone. setCallback must be called before any button is tapped, since select calls the callback
 * directly.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.facebook.R;
import com.facebook.composer.publish.common.PublishMode;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Lets the person publish the post at once or schedule it for a date and time; either choice
 * closes the selector.
 */
public class PublishModeSelector extends LinearLayout {
    public interface PublishModeSelectorCallback {
        /**
         * The scheduled time is in seconds since the epoch, with its text for the person.
         */
        void onPublishModeSelected(PublishMode desiredPublishMode, long scheduledTime, String scheduledTimeString);

        void onPublishModeSelectorClosed();
    }

    private PublishModeSelectorCallback callback;

    public PublishModeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(PublishModeSelectorCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DatePicker date = findViewById(R.id.publish_mode_date);
        TimePicker time = findViewById(R.id.publish_mode_time);
        findViewById(R.id.publish_mode_now).setOnClickListener(v -> select(PublishMode.NORMAL, 0, null));
        findViewById(R.id.publish_mode_schedule).setOnClickListener(v -> {
            // GregorianCalendar months are zero-based, like DatePicker.getMonth, so they pass
            // straight through; seconds are zero.
            Calendar calendar = new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute());
            // Dividing milliseconds by 1000 gives epoch seconds, e.g. 1,700,000,000,000 ms becomes
            // 1,700,000,000; the text is a medium date and a short time in the default locale.
            select(PublishMode.SCHEDULE_POST, calendar.getTimeInMillis() / 1000, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(calendar.getTime()));
        });
    }

    /**
     * Both buttons go through here, so the choice always reaches the callback before the close
     * does.
     */
    private void select(PublishMode publishMode, long scheduledTime, String scheduledTimeString) {
        callback.onPublishModeSelected(publishMode, scheduledTime, scheduledTimeString);
        callback.onPublishModeSelectorClosed();
    }
}
