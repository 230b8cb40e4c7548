/*
 * Drives the suggest-edits activity under Robolectric against a stub GraphQL server started before
 * each test. open launches the screen for a page id and waits for loading to finish. rows renders
 * the container's children as strings, showing section headings with a hash and empty fields as
 * their hint. Other helpers choose items from popup menus and list dialogs. The tests check the
 * loaded layout, that edits, picks and an uploaded photo reach the server's stored data on submit,
 * and the toasts and finishing when submit is refused or the page is unknown.
 */
package com.facebook.crowdsourcing.suggestedits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.crowdsourcing.suggestedits.fragment.SuggestEditsActivity;
import com.facebook.crowdsourcing.suggestedits.fragment.SuggestEditsFragment;
import com.fasterxml.jackson.databind.JsonNode;

import graphqlserver.GraphQLStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestEditsScreenTest {
    private GraphQLStubServer server;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = GraphQLStubServer.start();
        server.serve(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Runs up to 250 rounds of a 20 ms sleep and a main-looper idle, about five seconds in all,
     * then asserts.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Loading counts as finished when the progress view is gone. The name extra is only what the
     * intent supplies, and the header later shows the server's name instead.
     */
    private LinearLayout open(String pageId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestEditsActivity.class)
                .putExtra(SuggestEditsFragment.EXTRA_PAGE_ID, pageId)
                .putExtra(SuggestEditsFragment.EXTRA_PAGE_NAME, "Blue Door");
        activity = Robolectric.buildActivity(SuggestEditsActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.suggest_edits_progress);
        waitFor(() -> progress.getVisibility() == View.GONE);
        return (LinearLayout) activity.findViewById(R.id.suggest_edits_container);
    }

    /**
     * Skips child 0, the header. A row without a field text view is a section heading, shown as a
     * hash and space before its text. An empty field shows its hint in parentheses, marked
     * disabled when the field is not enabled; an empty disabled field with hint H reads (H,
     * disabled).
     */
    private static List<String> rows(LinearLayout container) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            EditText text = row.findViewById(R.id.suggest_edits_field_text);
            rows.add(text == null ? "# " + ((TextView) row).getText()
                    : text.getText() + (text.getText().length() == 0 ? "(" + text.getHint() + (text.isEnabled() ? ")" : ", disabled)") : ""));
        }
        return rows;
    }

    /**
     * row counts the header as child 0. On page p1, row 2 is the first field under About, 3 is the
     * next, and 7 is the last.
     */
    private static EditText field(LinearLayout container, int row) {
        return container.getChildAt(row).findViewById(R.id.suggest_edits_field_text);
    }

    /**
     * Calls the newest popup's menu listener for the first item with exactly that title, and fails
     * with AssertionError when no item matches.
     */
    private static void clickPopover(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("No " + title);
    }

    private static List<String> popoverTitles() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            titles.add(popup.getMenu().getItem(i).getTitle().toString());
        }
        return titles;
    }

    /**
     * List dialogs appear after asynchronous work, so this waits until the newest alert dialog is
     * not the one seen before, then clicks the item at choice.
     */
    private void pickInDialog(int choice) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void pageShowsItsHeaderAndSupportedFieldsUnderTheirSections() throws Exception {
        LinearLayout container = open("p1");
        EditText name = container.getChildAt(0).findViewById(R.id.suggest_edits_header_name);
        // The header shows the name from the server, not the page-name extra.
        assertEquals("Blue Door Cafe", name.getText().toString());
        // Fields fall under two sections, and the website field stays empty and disabled until the
        // page is marked as having a website.
        assertEquals(List.of("# About", "555-0100", "Cafe", "# Location", "Springfield", "(No website, disabled)", "$$"), rows(container));
    }

    @Test
    public void editsPicksAndPhotoAreSentToTheServer() throws Exception {
        LinearLayout container = open("p1");
        EditText phone = field(container, 2);
        phone.setText("555-0123");
        // Edits are committed when the field loses focus, so the listener is called directly with
        // false.
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        // Adds a second category, picks another price level from list dialogs, and marks the
        // website as present, which enables its field.
        field(container, 3).performClick();
        pickInDialog(0);
        field(container, 7).performClick();
        pickInDialog(1);
        container.getChildAt(6).findViewById(R.id.suggest_edits_field_action).performClick();
        clickPopover("Has a website");
        assertEquals(List.of("# About", "555-0123", "Cafe, Bakery", "# Location", "Springfield", "(Add a website)", "$$$"), rows(container));

        File png = File.createTempFile("suggested", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.fromFile(png));
        View camera = container.getChildAt(0).findViewById(R.id.suggest_edits_header_camera);
        // With no photo suggested, the camera menu offers only upload, and upload starts a
        // GET_CONTENT request whose result is delivered by hand. Removing the suggestion brings
        // back the upload-only menu, and the second upload is the one submitted.
        camera.performClick();
        assertEquals(List.of("Upload photo"), popoverTitles());
        clickPopover("Upload photo");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        camera.performClick();
        clickPopover("Remove photo suggestion");
        camera.performClick();
        assertEquals(List.of("Upload photo"), popoverTitles());
        clickPopover("Upload photo");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        activity.findViewById(R.id.suggest_edits_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Thanks! Your suggestions were sent.", ShadowToast.getTextOfLatestToast());
        // The stub server stores submissions at this path. The four fields appear in screen order,
        // with the second category value, the website option and the price description.
        JsonNode sent = server.data().at("/suggest_edits/pages/p1/suggestions/0");
        assertEquals(Uri.fromFile(png).toString(), sent.path("photo_uri").asText());
        assertEquals(4, sent.path("fields").size());
        assertEquals("555-0123", sent.at("/fields/0/values/0/node/name").asText());
        assertEquals("Bakery", sent.at("/fields/1/values/1/node/page/name").asText());
        assertEquals("HAS_VALUE", sent.at("/fields/2/selected_option").asText());
        assertEquals("Pricey", sent.at("/fields/3/values/0/node/description").asText(""));
    }

    @Test
    public void refusedSubmitKeepsTheScreenAndUnknownPageCloses() throws Exception {
        LinearLayout container = open("p2");
        EditText phone = field(container, 2);
        phone.setText("555-0111");
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        activity.findViewById(R.id.suggest_edits_submit).performClick();
        // For page p2 the stub server refuses the submit, so an error toast shows, the screen
        // stays open and the edit is kept.
        waitFor(() -> "Couldn't send your suggestions. Try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("555-0111", field(container, 2).getText().toString());

        // An unknown page id ends loading with an error toast and finishes the activity.
        open("nope");
        assertEquals("Couldn't load this page. Try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
