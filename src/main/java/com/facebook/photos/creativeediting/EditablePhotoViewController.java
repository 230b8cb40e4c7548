/*
 * Runs one auto-enhance editing session for one bound EditablePhotoView at a time. startEditing
 * must run on the UI thread with no view bound. It resets the view, picks the initial value and
 * enabled flag from a saved RestoreState or the view's default, and starts an engine session
 * through the tasks manager. StartEditingSessionCallback then stores the session and wires up the
 * view. stopEditing cancels pending tasks, detaches listeners, ends any session and clears state,
 * after which startEditing may be called again. setRestoreState must come before a session exists.
 */
package com.facebook.photos.creativeediting;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hooks up the auto enhance slider data flow. This class keeps track of
 * an enhancement session data from the engine API and handles user
 * interaction with the EditablePhotoView.
 */
public class EditablePhotoViewController {
    @Nullable
    EditablePhotoViewController$RestoreState restoreState;
    @Nullable
    EditablePhotoView editablePhotoView;
    @Nullable
    Bitmap bitmap;
    @Nullable
    CreativeEditingEngine$Session session;
    final CreativeEditingEngine creativeEditingEngine;
    final TasksManager<Integer> tasksManager;
    /**
     * setRestoreState replaces this with saved parameters; otherwise the success callback seeds
     * its auto-enhance values.
     */
    CreativeEditingLogger$LoggingParameters loggingParameters = new CreativeEditingLogger$LoggingParameters();
    /**
     * These three listeners are created once per controller. Only the success callback attaches
     * them, and stopEditing detaches them.
     */
    final SeekBar.OnSeekBarChangeListener seekBarListener = new EditablePhotoViewController$SeekBarListener(this);
    final CompoundButton.OnCheckedChangeListener enhanceButtonListener = new EditablePhotoViewController$EnhanceButtonListener(this);
    final View.OnClickListener enhanceButtonClickListener = new EditablePhotoViewController$EnhanceButtonClickListener(this);
    private final AndroidThreadUtil androidThreadUtil;

    private static EditablePhotoViewController createInstance(InjectorLike injectorLike) {
        return new EditablePhotoViewController(CreativeEditingEngine.getInstance(injectorLike), TasksManager.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike));
    }

    public static EditablePhotoViewController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public EditablePhotoViewController(CreativeEditingEngine creativeEditingEngine, TasksManager tasksManager, AndroidThreadUtil androidThreadUtil) {
        this.creativeEditingEngine = creativeEditingEngine;
        this.tasksManager = tasksManager;
        this.androidThreadUtil = androidThreadUtil;
    }

    public static Provider<EditablePhotoViewController> getProvider(InjectorLike injectorLike) {
        return new Provider_EditablePhotoViewController__com_facebook_photos_creativeediting_EditablePhotoViewController__INJECTED_BY_TemplateInjector(injectorLike);
    }

    public final void startEditing(EditablePhotoView editablePhotoView, Bitmap bitmap, ImmutableList<RectF> faceBoxes) {
        this.androidThreadUtil.assertOnUiThread();
        // Only one view may be bound at a time; stopEditing resets this to null.
        Preconditions.checkState(this.editablePhotoView == null);
        this.editablePhotoView = editablePhotoView;
        // The button starts disabled and unchecked until the session callback succeeds.
        this.editablePhotoView.setEnhanceButtonEnabled(false);
        this.editablePhotoView.setEnhanceButtonChecked(false);
        setSliderVisibility(View.INVISIBLE);
        this.bitmap = bitmap;
        int initialAutoEnhanceValue;
        if (this.restoreState != null) {
            initialAutoEnhanceValue = this.restoreState.autoEnhanceValue;
        } else {
            // With no saved state, the start value is 20 when the view enhances by default and 0
            // otherwise. getAutoEnhanceValue uses the same rule before a session exists.
            initialAutoEnhanceValue = this.editablePhotoView.shouldAutoEnhanceByDefault() ? 20 : 0;
        }
        this.editablePhotoView.setInitialAutoEnhanceValue(initialAutoEnhanceValue);
        boolean autoEnhanceEnabled = this.restoreState != null ? this.restoreState.autoEnhanceEnabled : this.editablePhotoView.shouldAutoEnhanceByDefault();
        // The session future is registered under key -1 with the success callback. stopEditing's
        // cancelAll cancels it if it is still pending.
        this.tasksManager.addTask(-1, this.creativeEditingEngine.startSession(this.bitmap, faceBoxes, initialAutoEnhanceValue, autoEnhanceEnabled), new EditablePhotoViewController$StartEditingSessionCallback(this));
    }

    public final void stopEditing() {
        this.tasksManager.cancelAll();
        if (this.editablePhotoView != null) {
            this.editablePhotoView.setOnSeekBarChangeListener(null);
            this.editablePhotoView.setOnCheckedChangeListener(null);
            this.editablePhotoView.setEnhanceOnClickListener(null);
            this.editablePhotoView.setSliderVisibility(View.INVISIBLE);
            this.editablePhotoView.setEnhanceButtonVisibility(View.INVISIBLE);
            this.editablePhotoView = null;
        }
        if (this.session != null) {
            // Ends the engine session before dropping the reference, so each started session is
            // ended once.
            this.creativeEditingEngine.endSession(this.session);
            this.session = null;
        }
        this.bitmap = null;
        // Clearing this means the next startEditing uses view defaults unless setRestoreState is
        // called again first.
        this.restoreState = null;
    }

    public final void setRestoreState(EditablePhotoViewController$RestoreState restoreState) {
        // Allowed only while no session exists. The RestoreState must be non-null, because its
        // logging parameters replace the current ones.
        Preconditions.checkState(this.session == null);
        this.restoreState = restoreState;
        this.loggingParameters = restoreState.loggingParameters;
    }

    public final CreativeEditingLogger$LoggingParameters getLoggingParameters() {
        return this.loggingParameters;
    }

    public final int getAutoEnhanceValue() {
        // Before a session exists, this falls back to the view's default (20 or 0), so a view must
        // be bound. After that it returns the session's value whether or not enhancement is
        // enabled.
        return this.session == null ? this.editablePhotoView.shouldAutoEnhanceByDefault() ? 20 : 0 : this.session.autoEnhanceValue;
    }

    public final int getAppliedAutoEnhanceValue() {
        // Returns 0 when there is no session or enhancement is off. For example, a session holding
        // value 35 with enhancement disabled yields 0.
        return (this.session == null || !this.session.autoEnhanceEnabled) ? 0 : this.session.autoEnhanceValue;
    }

    public final boolean isSliderVisible() {
        // Reads the session's recorded flag, so this is false before the session arrives even if
        // the view's slider is shown.
        return this.session != null && this.session.sliderVisible;
    }

    /**
     * Requires a bound view. Before a session exists only the view changes; after that, the
     * session records whether the slider is VISIBLE.
     */
    void setSliderVisibility(int visibility) {
        this.editablePhotoView.setSliderVisibility(visibility);
        if (this.session != null) {
            this.session.sliderVisible = visibility == View.VISIBLE;
        }
    }

    /**
     * Acts on the visibility the caller passes, not the view's own state. INVISIBLE or GONE
     * returns false with no change. VISIBLE hides the slider, records that in the session if
     * present, notifies the view, and returns true.
     */
    public final boolean hideSliderIfVisible(int sliderVisibility) {
        if (sliderVisibility != View.VISIBLE) {
            return false;
        }
        setSliderVisibility(View.INVISIBLE);
        this.editablePhotoView.onSliderHidden();
        return true;
    }
}
