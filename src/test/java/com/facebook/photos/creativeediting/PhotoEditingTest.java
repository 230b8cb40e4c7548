/*
 * Drives the photo editing and cropping controllers under Robolectric through a host activity
 * whose fragment builds an EditablePhotoView over a generated 200 by 100 bitmap, then checks the
 * view's widgets, the shown pixels and the listener events the fragment records. Results can
 * arrive after the calls that start them return, so each wait goes through await, which idles the
 * main looper and polls a condition every 10 ms for at most 200 tries. The tests cover the enhance
 * toggle and slider, stopping and restarting editing with a RestoreState, and dragging the crop
 * box in the crop dialog, then its reset after unbind and rebind.
 */
package com.facebook.photos.creativeediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.base.activity.FragmentHostActivity;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode runs real Android graphics code, so the pixel checks in the first test see
 * real image data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditingTest {
    /** Test host standing in for the composer: one photo attachment, edited and cropable. */
    public static class HostActivity extends FragmentHostActivity {
        @Override
        protected Fragment createFragment() {
            return new PhotoFragment();
        }
    }

    public static class PhotoFragment extends Fragment {
        /**
         * Listener callbacks in arrival order, as "first", "enhanced" or "crop [l,t][r,b]"; tests
         * compare the whole list.
         */
        final List<String> events = new ArrayList<>();
        final Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        EditablePhotoView view;
        EditablePhotoViewController editor;
        CropablePhotoViewController cropper;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Fills all 20000 pixels row by row (x = i % 200, y = i / 200) with a colour that
            // depends only on x: at x = 20 that is red 74, green 100, blue 155.
            for (int i = 0; i < 20000; i++) {
                bitmap.setPixel(i % 200, i / 200, Color.rgb(64 + i % 200 / 2, 100, 160 - i % 200 / 4));
            }
            view = new EditablePhotoView(getActivity());
            // Auto-enhance on by default is why the enhance button starts checked.
            view.setAutoEnhanceByDefault(true);
            view.setListener(new CropablePhotoView.Listener() {
                public void onFirstPhotoBitmapLoaded() {
                    events.add("first");
                }

                public void onPhotoAutoEnhanced() {
                    events.add("enhanced");
                }

                public void onCropBoxChanged(RectF box) {
                    events.add("crop " + box.toShortString());
                }
            });
            editor = EditablePhotoViewController.getProvider(FbInjector.get(getActivity())).get();
            // The editor starts on the view first and the cropper is then bound to the same view
            // and bitmap, so both controllers act on one view.
            editor.startEditing(view, bitmap, ImmutableList.of());
            cropper = CropablePhotoViewController.getProvider(FbInjector.get(getActivity())).get();
            cropper.bindView(view, bitmap);
            return view;
        }
    }

    /**
     * setup runs the activity through its start-up lifecycle, the fragment it hosts is taken as
     * the only one, and an enabled enhance button is treated as the editor being ready.
     */
    private static PhotoFragment start() throws InterruptedException {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PhotoFragment fragment = (PhotoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.view.enhanceButton.isEnabled());
        return fragment;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Reached only when all 200 polls, roughly two seconds, find the condition false.
        fail("timed out");
    }

    /**
     * Reads the pixel at (20, 50) of the bitmap the photo view currently shows; the cast requires
     * that drawable to be a BitmapDrawable.
     */
    private static int shownPixel(EditablePhotoView view) {
        return ((BitmapDrawable) view.photoView.getDrawable()).getBitmap().getPixel(20, 50);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; these events are not recycled.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void enhanceChangesPixelsByTheSliderValueAndUncheckRestoresThePhoto() throws InterruptedException {
        PhotoFragment fragment = start();
        EditablePhotoView view = fragment.view;
        int original = shownPixel(view);
        assertTrue(view.enhanceButton.isChecked());
        assertEquals(20, view.slider.getProgress());

        // Unchecking and then rechecking brings the events to three, "first" and two "enhanced",
        // as the full list at the end shows.
        view.enhanceButton.performClick();
        view.enhanceButton.performClick();
        await(() -> fragment.events.size() == 3);
        assertEquals(View.VISIBLE, view.slider.getVisibility());
        int at20 = shownPixel(view);
        assertNotEquals(original, at20);

        // A tap at 80% of the slider's width should move the progress past 60 and set off one more
        // enhance.
        touch(view.slider, MotionEvent.ACTION_DOWN, view.slider.getWidth() * 0.8f, 10);
        touch(view.slider, MotionEvent.ACTION_UP, view.slider.getWidth() * 0.8f, 10);
        await(() -> fragment.events.size() == 4);
        assertTrue(view.slider.getProgress() > 60);
        assertNotEquals(at20, shownPixel(view));

        // Unchecking restores the original pixel and hides the slider, and it is still reported as
        // "enhanced", making the fifth event.
        view.enhanceButton.performClick();
        await(() -> fragment.events.size() == 5);
        assertEquals(original, shownPixel(view));
        assertEquals(View.INVISIBLE, view.slider.getVisibility());
        assertEquals(ImmutableList.of("first", "enhanced", "enhanced", "enhanced", "enhanced"), fragment.events);
    }

    @Test
    public void stopCancelsPendingEnhanceAndRestoreStateBringsBackValueCheckAndSlider() throws InterruptedException {
        PhotoFragment fragment = start();
        // stopEditing comes right after the click, with no wait, so the enhance the click started
        // is still pending; the final event list has no "enhanced" at all.
        fragment.view.enhanceButton.performClick();
        fragment.editor.stopEditing();
        assertEquals(View.INVISIBLE, fragment.view.enhanceButton.getVisibility());
        // The restored state asks for enhance checked at value 60 with the slider shown, and
        // carries over the editor's own logging parameters.
        EditablePhotoViewController$RestoreState state = new EditablePhotoViewController$RestoreState();
        state.autoEnhanceEnabled = true;
        state.autoEnhanceValue = 60;
        state.sliderVisibility = View.VISIBLE;
        state.loggingParameters = fragment.editor.getLoggingParameters();
        fragment.editor.setRestoreState(state);
        // Restarting on the same bitmap reports "first" again, which is why that event appears
        // twice.
        fragment.editor.startEditing(fragment.view, fragment.bitmap, ImmutableList.of());
        await(() -> fragment.view.enhanceButton.isEnabled());
        assertTrue(fragment.view.enhanceButton.isChecked());
        assertEquals(60, fragment.view.slider.getProgress());
        assertEquals(View.VISIBLE, fragment.view.slider.getVisibility());
        assertFalse(fragment.view.cropButton.isEnabled());
        assertEquals(ImmutableList.of("first", "first"), fragment.events);
    }

    @Test
    public void cropBoxIsDraggedWithinTheImageKeptAndForgottenOnUnbind() throws InterruptedException {
        PhotoFragment fragment = start();
        assertEquals(View.VISIBLE, fragment.view.cropButton.getVisibility());
        CropOverlayView overlay = openCrop(fragment);
        // Copies the bounds so every touch below is placed against the image rectangle as it was
        // when the dialog opened.
        RectF image = new RectF(overlay.imageBounds);
        // The drag starts at the image's bottom-right corner; the first move goes to three
        // quarters of the width and half the height.
        touch(overlay, MotionEvent.ACTION_DOWN, image.right, image.bottom);
        touch(overlay, MotionEvent.ACTION_MOVE, image.right - image.width() / 4, image.bottom - image.height() / 2);
        // A move 500 px past the right edge still ends with the box's right side at 1.0, so the
        // box is held inside the image in 0 to 1 image units.
        touch(overlay, MotionEvent.ACTION_MOVE, image.right + 500, image.bottom - image.height() / 2);
        touch(overlay, MotionEvent.ACTION_UP, image.right + 500, image.bottom - image.height() / 2);
        closeCrop(fragment);
        // The down, two moves and up give a single crop event, with the box at full width and half
        // height.
        assertEquals(ImmutableList.of("first", "crop [0.0,0.0][1.0,0.5]"), fragment.events);

        // Reopening the dialog shows the same box, so the cropper keeps it between dialogs while
        // bound.
        assertEquals(new RectF(0f, 0f, 1f, 0.5f), openCrop(fragment).getCurrentCropBox());
        closeCrop(fragment);
        fragment.cropper.unbindView();
        assertEquals(View.INVISIBLE, fragment.view.cropButton.getVisibility());
        fragment.cropper.bindView(fragment.view, fragment.bitmap);
        // After unbind and rebind the box is back to the whole image.
        assertEquals(new RectF(0f, 0f, 1f, 1f), openCrop(fragment).getCurrentCropBox());
    }

    private static CropOverlayView openCrop(PhotoFragment fragment) throws InterruptedException {
        fragment.view.cropButton.performClick();
        // Waits both for the dialog fragment and for its overlay to have non-empty image bounds,
        // because the drag coordinates come from those bounds.
        await(() -> dialog(fragment) != null && !dialog(fragment).cropOverlayView.imageBounds.isEmpty());
        return dialog(fragment).cropOverlayView;
    }

    private static void closeCrop(PhotoFragment fragment) throws InterruptedException {
        // Closes with a back press and waits until the fragment is gone, so the next openCrop
        // finds a fresh dialog.
        dialog(fragment).getDialog().onBackPressed();
        await(() -> dialog(fragment) == null);
    }

    private static PhotoCropDialogFragment dialog(PhotoFragment fragment) {
        // Looked up by tag in the photo fragment's manager; null whenever the crop dialog is not
        // showing.
        return (PhotoCropDialogFragment) fragment.getFragmentManager().findFragmentByTag("PhotoCropDialogFragment");
    }
}
