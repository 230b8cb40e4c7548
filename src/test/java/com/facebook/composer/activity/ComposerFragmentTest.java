/*
 * Drives the composer activity under Robolectric against a stub GraphQL server that is started
 * fresh before each test. Helpers open the activity from a configuration and media items, write
 * real PNG photos, reach into attachment editors by child position, send synthetic taps, idle the
 * main looper until a condition holds, and read analytics log lines by tag. The tests cover
 * moving, removing and face-tagging photos, the audience loading and changing, post waiting for
 * the audience, album, schedule, promotion, enhance and crop reaching the result intent, and the
 * cancel dialog.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import com.facebook.photos.creativeediting.PhotoCropDialogFragment;
import com.facebook.photos.creativeediting.CropOverlayView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Button;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.facebook.R;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.ipc.composer.model.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import graphqlserver.GraphQLStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode gives real bitmap pixels, which shownPixel compares before and after
 * enhancing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GraphQLStubServer server;
    private Activity activity;

    @Before
    public void startServer() throws IOException {
        // The server is served to the application before open runs, so the activity's requests
        // meet this test's server.
        server = GraphQLStubServer.start();
        server.serve(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * The target has id 100 and the name Hikers, which the group audience label repeats. link may
     * be null, and with no media items the extra holds an empty list.
     */
    private void open(ComposerType type, ComposerTargetData.TargetType target, String link, MediaItem... mediaItems) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposerActivity.class)
                .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, ComposerSourceType.NEWSFEED, new ComposerTargetData(100, target, "Hikers"), link))
                .putParcelableArrayListExtra(ComposerFragment.EXTRA_MEDIA_ITEMS, Lists.newArrayList(mediaItems));
        activity = Robolectric.buildActivity(ComposerActivity.class, intent).setup().get();
    }

    /**
     * Writes a width by height PNG in one colour, with a different pixel at (0,0). It returns the
     * PNG as a photo item with one face box spanning 0 to 0.5 on both axes, the top-left quarter
     * as the tap test uses it.
     */
    private MediaItem photo(long id, int width, int height) throws IOException {
        File file = folder.newFile(id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(100, 120, 140));
            bitmap.setPixel(0, 0, Color.rgb(80, 90, 100));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new MediaItem(id, Uri.fromFile(file), MediaItem.Type.PHOTO, ImmutableList.of(new FaceBox(new RectF(0, 0, 0.5f, 0.5f))));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** An attachment's photo editor: its photo is the first child. */
    private ViewGroup attachmentEditor(int index) {
        // Takes the attachments container, then the row at index, then that row's first child,
        // which is the editor.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) view(R.id.composer_attachments)).getChildAt(index)).getChildAt(0);
    }

    private int width(int index) {
        // Photos are told apart by intrinsic width: 40 for the wide photo and 20 for the tall one
        // as the tests build them.
        return ((ImageView) attachmentEditor(index).getChildAt(0)).getDrawable().getIntrinsicWidth();
    }

    private int shownPixel() {
        return ((BitmapDrawable) ((ImageView) attachmentEditor(0).getChildAt(0)).getDrawable()).getBitmap().getPixel(1, 1);
    }

    /**
     * Searches depth first, testing the view itself before its children in order, and returns the
     * first match or null. The loop never runs for a view that is not a ViewGroup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 100 times, each time sleeping 20 ms and then running queued main-looper work,
     * which gives server replies about two seconds. The final assert fails the test if the
     * condition never held.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Gives one message per line from the analytics tag, so tests look for event names with
     * contains.
     */
    private static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ComposerAnalyticsLogger.TAG)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * Presses a DialogInterface button constant on the newest dialog, which must be an
     * AlertDialog, then idles so the posted handlers run.
     */
    private static void click(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithPhotosToMoveRemoveAndTag() throws Exception {
        // Two photos, 40 by 20 and then 20 by 40, for a group target, so the audience label is
        // built from the target name.
        open(ComposerType.STATUS, ComposerTargetData.TargetType.GROUP, null, photo(1, 40, 20), photo(2, 20, 40));
        assertEquals(2, ((ViewGroup) view(R.id.composer_attachments)).getChildCount());
        assertEquals(40, width(0));
        assertEquals("Members of Hikers", ((TextView) ((ViewGroup) view(R.id.privacy_container)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.minutiae_nux).getVisibility());

        // Long-pressing the first photo and then clicking the second moves the second to the
        // front, as the width of 20 at index 0 shows.
        attachmentEditor(0).performLongClick();
        attachmentEditor(1).performClick();
        assertEquals(20, width(0));

        // The centre of the editor's first button opens the crop fragment found by its tag, and
        // back is pressed on that fragment's dialog before going on.
        tap(find(attachmentEditor(0), Button.class), 0.5f, 0.5f);
        ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PhotoCropDialogFragment")).getDialog().onBackPressed();
        // The second child of the row at index 1 removes that attachment. The 40-wide photo goes,
        // leaving the 20-wide one and a remove event in the log.
        tap(((ViewGroup) attachmentEditor(1).getParent()).getChildAt(1), 0.5f, 0.5f);
        assertEquals(1, ((ViewGroup) view(R.id.composer_attachments)).getChildCount());
        assertEquals(20, width(0));
        assertTrue(log().contains("composer_remove_photo"));

        // Maps the drawable's bounds through the image matrix to find, in view pixels, where the
        // photo is drawn inside the view.
        ImageView photo = (ImageView) attachmentEditor(0).getChildAt(0);
        RectF drawn = new RectF(photo.getDrawable().getBounds());
        photo.getImageMatrix().mapRect(drawn);
        // Eighty percent of the left margin, a quarter of the way down, lies outside the drawn
        // photo, so no face box is hit. tap takes fractions, hence the division by the view's
        // size.
        tap(photo, drawn.left * 0.8f / photo.getWidth(), (drawn.top + drawn.height() / 4) / photo.getHeight());
        assertFalse(log().contains("composer_facebox_tapped"));
        // A tenth in from the photo's left edge and a quarter down is at fraction 0.1, 0.25 of the
        // photo, inside the face box that ends at 0.5.
        tap(photo, (drawn.left + drawn.width() / 10) / photo.getWidth(), (drawn.top + drawn.height() / 4) / photo.getHeight());
        assertTrue(log().contains("composer_facebox_tapped"));
    }

    /** A finger's tap on the screen at the given fractions of the view's bounds. */
    private static void tap(View view, float x, float y) {
        // Turns the fractions into window coordinates using the view's window location and size.
        // It sends a down and an up with the same time to the root view, so normal touch dispatch
        // reaches the target.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x * view.getWidth(), at[1] + y * view.getHeight(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAudienceThatTheServerGives() throws Exception {
        open(ComposerType.SHARE, ComposerTargetData.TargetType.UNDIRECTED, "https://example.com/news");
        TextView audience = (TextView) ((ViewGroup) view(R.id.privacy_container)).getChildAt(0);
        assertEquals("example.com", ((TextView) view(R.id.share_preview_site)).getText().toString());

        // The audience label becomes Friends once the server's reply has been handled on the main
        // looper.
        idleUntil(() -> audience.getText().toString().equals("Friends"));
        assertEquals(View.GONE, view(R.id.privacy_educator).getVisibility());
        assertTrue(log().contains("composer_privacy_ready"));
        assertTrue(log().contains("composer_link_added"));

        // Clicking the label opens a popup menu whose first item is Public.
        audience.performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        assertEquals("Public", audience.getText().toString());

        view(R.id.composer_cancel).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(log().contains("composer_cancelled"));
        // Confirming cancel logs the event with a flag recording that the audience was changed.
        assertTrue(log().contains("privacy_changed=true"));
    }

    @Test
    public void postWaitsForTheAudience() throws Exception {
        // A second server is served and then closed at once, so the audience request made on open
        // gets no answer.
        GraphQLStubServer down = GraphQLStubServer.start();
        down.serve(RuntimeEnvironment.getApplication());
        down.close();
        open(ComposerType.STATUS, ComposerTargetData.TargetType.UNDIRECTED, null);
        ((EditText) view(R.id.composer_status)).setText("Hello");
        // Post stays disabled while text is entered, both before and after the failure dialog
        // appears.
        assertFalse(view(R.id.composer_post).isEnabled());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(view(R.id.composer_post).isEnabled());

        // Serving the live server again and pressing the dialog's positive button lets the
        // audience load, after which post is enabled.
        server.serve(RuntimeEnvironment.getApplication());
        click(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> view(R.id.composer_post).isEnabled());
    }

    @Test
    public void setsAlbumScheduleAndPromotionThenPosts() throws Exception {
        open(ComposerType.STATUS, ComposerTargetData.TargetType.PAGE, null, photo(1, 40, 20));
        assertEquals(View.GONE, view(R.id.privacy_container).getVisibility());

        view(R.id.composer_album).performClick();
        ViewGroup albums = (ViewGroup) ((ViewGroup) view(R.id.composer_overlay)).getChildAt(0);
        // Waits until the album overlay holds three children. Child 1 is the album whose id the
        // result later reports as a1.
        idleUntil(() -> albums.getChildCount() == 3);
        albums.getChildAt(1).performClick();
        assertEquals(View.GONE, view(R.id.composer_overlay).getVisibility());
        assertEquals("In album Summer trip", ((TextView) view(R.id.album_text)).getText().toString());

        // Schedule picks a day and hour 15. The label starts with that day and 3, because the hour
        // is shown in twelve-hour form.
        view(R.id.composer_schedule).performClick();
        ((DatePicker) view(R.id.publish_mode_date)).updateDate(2030, 0, 5);
        ((TimePicker) view(R.id.publish_mode_time)).setCurrentHour(15);
        view(R.id.publish_mode_schedule).performClick();
        TextView schedule = view(R.id.schedule_post_text);
        assertEquals(View.VISIBLE, schedule.getVisibility());
        assertTrue(schedule.getText().toString().startsWith("Jan 5, 2030, 3:"));
        view(R.id.composer_schedule).performClick();
        view(R.id.publish_mode_now).performClick();
        assertEquals(View.GONE, schedule.getVisibility());

        // Budget item 2 and duration item 1 give $25 over 7 days, and pressing promote closes the
        // dialog.
        view(R.id.composer_promote).performClick();
        Dialog promotion = ShadowDialog.getLatestDialog();
        ((Spinner) promotion.findViewById(R.id.promotion_budget)).setSelection(2);
        ((Spinner) promotion.findViewById(R.id.promotion_duration)).setSelection(1);
        promotion.findViewById(R.id.promotion_promote).performClick();
        assertFalse(promotion.isShowing());
        assertEquals("Promoted: $25 for 7 days", ((TextView) view(R.id.promotion_text)).getText().toString());

        // Waits for the enhance box to become enabled, and saves the shown pixel first so the
        // change can be detected.
        CheckBox enhance = find(attachmentEditor(0), CheckBox.class);
        idleUntil(enhance::isEnabled);
        int original = shownPixel();
        enhance.performClick();
        SeekBar slider = find(attachmentEditor(0), SeekBar.class);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // A press and release at 80 percent of the slider's width sets its progress. That progress
        // must exceed 60 and is the value the result carries.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.8f, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth() * 0.8f, 5, 0));
        idleUntil(() -> log().contains("composer_photo_auto_enhanced") && original != shownPixel());
        // Opens crop for the photo and sets the crop box to the top half. Back then closes the
        // dialog, and the box shows up in the result.
        find(attachmentEditor(0), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoCropDialogFragment crop = (PhotoCropDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PhotoCropDialogFragment");
        find(crop.getView(), CropOverlayView.class).setCropBox(new RectF(0f, 0f, 1f, 0.5f));
        crop.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) view(R.id.composer_status)).setText("Open late tonight");
        // Post asks for confirmation. The positive button finishes with RESULT_OK and an intent
        // carrying the text, media, album, budget, crop box and enhance value.
        view(R.id.composer_post).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent post = shadowOf(activity).getResultIntent();
        assertEquals("Open late tonight", post.getStringExtra("extra_status_text"));
        assertEquals(1, post.getParcelableArrayListExtra(ComposerFragment.EXTRA_MEDIA_ITEMS).size());
        assertEquals("a1", ((GraphQLAlbum) post.getParcelableExtra("extra_album")).getId());
        assertEquals(25, post.getLongExtra("extra_promotion_budget", 0));
        assertEquals(new RectF(0f, 0f, 1f, 0.5f), post.getParcelableArrayListExtra("extra_crop_boxes").get(0));
        assertEquals(Integer.valueOf(slider.getProgress()), post.getIntegerArrayListExtra("extra_auto_enhance_values").get(0));
        assertTrue(slider.getProgress() > 60);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsEditingOrDiscards() throws Exception {
        open(ComposerType.EDIT, ComposerTargetData.TargetType.GROUP, null, photo(1, 40, 20));
        view(R.id.composer_cancel).performClick();
        // The negative button keeps the composer open. The positive one finishes it as cancelled,
        // with an empty media list and an edit-specific cancel event.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        view(R.id.composer_cancel).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getParcelableArrayListExtra(ComposerFragment.EXTRA_MEDIA_ITEMS).isEmpty());
        assertTrue(activity.isFinishing());
        assertTrue(log().contains("composer_edit_cancelled"));
    }
}
