/*
 * Adds a bottom bar to CropablePhotoView, holding the enhance slider above the check box. The
 * controller drives both through the setters and listener setters here. onSliderShown and
 * onSliderHidden only switch the crop button's enabled state, so they have to accompany
 * setSliderVisibility to keep crop off while the slider shows.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * A cropable photo with an enhance check box and, above it, a slider for the enhance value (0 to
 * 100). Both stay hidden until an EditablePhotoViewController edits the view. The crop button is
 * disabled while the slider shows.
 */
public class EditablePhotoView extends CropablePhotoView {
    final CheckBox enhanceButton;
    final SeekBar slider;
    /**
     * Stored for the controller to read back through shouldAutoEnhanceByDefault; nothing in this
     * view acts on it.
     */
    private boolean autoEnhanceByDefault;

    public EditablePhotoView(Context context) {
        this(context, null);
    }

    public EditablePhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        slider = new SeekBar(context);
        // A maximum of 100 makes slider positions map one to one onto enhance values 0 to 100.
        slider.setMax(100);
        // INVISIBLE keeps the slider's space in the bar, so the check box does not shift when the
        // slider appears.
        slider.setVisibility(INVISIBLE);
        bar.addView(slider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        enhanceButton = new CheckBox(context);
        enhanceButton.setText(R.string.photo_enhance);
        enhanceButton.setVisibility(INVISIBLE);
        bar.addView(enhanceButton);
        // Gravity.BOTTOM puts the bar at the foot of the frame, opposite the crop button at the
        // top.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Whether editing starts with enhance on, at value 20.
     */
    public void setAutoEnhanceByDefault(boolean autoEnhanceByDefault) {
        this.autoEnhanceByDefault = autoEnhanceByDefault;
    }

    public boolean shouldAutoEnhanceByDefault() {
        return autoEnhanceByDefault;
    }

    public void setEnhanceButtonChecked(boolean checked) {
        // Changing the checked state from code runs the same OnCheckedChangeListener that a tap
        // does.
        enhanceButton.setChecked(checked);
    }

    public void setEnhanceButtonEnabled(boolean enabled) {
        enhanceButton.setEnabled(enabled);
    }

    public void setEnhanceButtonVisibility(int visibility) {
        enhanceButton.setVisibility(visibility);
    }

    public void setEnhanceOnClickListener(@Nullable OnClickListener onClickListener) {
        enhanceButton.setOnClickListener(onClickListener);
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        enhanceButton.setOnCheckedChangeListener(listener);
    }

    public void setOnSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener listener) {
        slider.setOnSeekBarChangeListener(listener);
    }

    /**
     * The value the slider shows until the session starts.
     */
    public void setInitialAutoEnhanceValue(int value) {
        slider.setProgress(value);
    }

    public void setProgress(int progress) {
        // Progress set from code reaches the SeekBar listener with fromUser false.
        slider.setProgress(progress);
    }

    public void setSliderVisibility(int visibility) {
        slider.setVisibility(visibility);
    }

    public void onSliderShown() {
        cropButton.setEnabled(false);
    }

    public void onSliderHidden() {
        cropButton.setEnabled(true);
    }
}
