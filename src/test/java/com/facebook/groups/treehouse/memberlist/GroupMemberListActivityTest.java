/*
 * Starts the group member list activity in Robolectric against a stub GraphQL server and checks it
 * as different viewers. open sets the logged-in viewer, launches the activity for group "g1" and
 * waits until the first page of ten names shows. Helpers read row names with an admin mark, tap a
 * row to read its popover entries, and choose an entry from the popover shown last. The tests
 * cover actions by role, paging, search with clearing, and member changes that reach the server's
 * data, including one that fails and shows a toast. Waits poll the main looper between short real
 * sleeps.
 */
package com.facebook.groups.treehouse.memberlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.fasterxml.jackson.databind.node.ArrayNode;

import graphqlserver.GraphQLStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberListActivityTest {
    /**
     * The first page as open expects it: ten rows, of which the first two show the admin label.
     */
    private static final List<String> FIRST_PAGE = Arrays.asList("Ann Lee (Admin)", "Bob Stone (Admin)", "Carla Diaz", "Dan Wu",
            "Eve Marsh", "Finn Cole", "Gia Park", "Hugo Lind", "Ida Moss", "Jon Reyes");
    private GraphQLStubServer server;
    private GroupMemberListActivity activity;
    private ListView list;

    @Before
    public void startServer() throws Exception {
        server = GraphQLStubServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * The viewer id is written to the default preferences before the activity is built so it reads
     * who is looking; the admin flag goes in as an extra.
     */
    private void open(String viewerId, boolean viewerIsAdmin) {
        Context app = RuntimeEnvironment.getApplication();
        server.serve(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(LoggedInUserId.SETTING, viewerId).commit();
        activity = Robolectric.buildActivity(GroupMemberListActivity.class, new Intent(app, GroupMemberListActivity.class)
                .putExtra("group_feed_id", "g1").putExtra("is_viewer_admin", viewerIsAdmin)).setup().get();
        list = activity.findViewById(R.id.member_list_view);
        waitFor(() -> names().equals(FIRST_PAGE));
    }

    /** Runs the main looper until done, at least once, waiting for the server between runs. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds of idling the looper, checking and sleeping 10 ms, about 3 s in all,
        // then one last check that fails the test.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the callers and their lambdas need no throws clause.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The names on the list's rows; "Name (Admin)" where the row shows the admin label. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh with no view to reuse; rows without a member_name view are
            // skipped.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.member_name);
            if (name != null) {
                // The admin label is looked up in the name's parent, the row's own layout.
                boolean admin = ((View) name.getParent()).findViewById(R.id.member_admin_label).getVisibility() == View.VISIBLE;
                names.add(name.getText() + (admin ? " (Admin)" : ""));
            }
        }
        return names;
    }

    /** Taps the row; gives the popover's entries, joined by "|". */
    private String tap(int position) {
        // getChildAt takes an index relative to the first visible row, so the tapped row has to be
        // on screen.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(i > 0 ? "|" : "").append(menu.getItem(i).getTitle());
        }
        return titles.toString();
    }

    /** Chooses an entry of the popover shown last. */
    private static void choose(int entry) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(entry));
    }

    @Test
    public void adminSeesActionsByMemberButNoneAgainstSelfAndScrollingLoadsTheNextPage() {
        open("u1", true);
        // Row 0 is the viewer u1, so there is no remove or block entry, only Remove admin.
        assertEquals("View timeline|Remove admin|Send message", tap(0));
        // Row 2 is a plain member, so an admin viewer gets every action.
        assertEquals("View timeline|Make admin|Remove member|Block member|Send message", tap(2));

        // Selecting the last row of the first page loads the next page, for 12 rows in all.
        list.setSelection(9);
        waitFor(() -> names().size() == 12);
        assertEquals("Lena Ford", names().get(11));
        assertEquals("no loading row once every page is in", 12, list.getCount());
    }

    @Test
    public void plainMemberMayOnlyViewTimelineOrSendMessage() {
        // A viewer who is not an admin.
        open("u5", false);
        assertEquals("View timeline|Send message", tap(2));
        choose(0);
        Intent timeline = shadowOf(activity).getNextStartedActivity();
        // The row at position 2 is member u3, and the intent is limited to the app's own package.
        assertEquals("app://profile/u3", timeline.getDataString());
        assertEquals(activity.getPackageName(), timeline.getPackage());
        // The same popover is still the latest, so its second entry is chosen next.
        choose(1);
        assertEquals("app://messaging/u3", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchShowsOnlyMatchesAndClearingBringsTheListBack() {
        open("u1", true);
        List<String> matches = Arrays.asList("Carla Diaz", "Eve Marsh", "Gia Park");
        int requests = server.getRequestCount();
        EditText search = activity.findViewById(R.id.groups_search_edit_text);
        // "AR" matches regardless of case: Carla, Marsh and Park. The wait needs four more
        // requests and exactly these three rows.
        search.setText("AR");
        // The short list of matches asks the list's loader for a page too, whose answer is dropped.
        waitFor(() -> server.getRequestCount() == requests + 4 && names().equals(matches));
        // Waits 300 ms of real time more to show that the dropped page answer never changes the
        // list.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(matches, names());

        // Clearing empties the box and brings back the full list, with more than three rows and
        // the first page restored.
        activity.findViewById(R.id.groups_search_clear_button).performClick();
        assertEquals("", search.getText().toString());
        waitFor(() -> names().size() > 3 && names().subList(0, 10).equals(FIRST_PAGE));
        // The back button finishes the activity.
        activity.findViewById(R.id.groups_search_back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberChangesReachTheServerAndTheListRefreshes() {
        open("u1", true);
        // Row 2's second entry makes Carla an admin; after that her popover offers Remove admin
        // instead of Make admin.
        tap(2);
        choose(1);
        waitFor(() -> names().get(2).equals("Carla Diaz (Admin)"));
        assertEquals("View timeline|Remove admin|Remove member|Block member|Send message", tap(2));

        tap(3);
        // Row 3 is Dan, and entry 2 asks for a confirmation before removing him.
        choose(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove Dan Wu from the group?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After removal, Eve moves up to row 3; the server now lists u1, u2 and u3 as admins and
        // 11 members.
        waitFor(() -> names().get(3).equals("Eve Marsh"));
        assertEquals("[\"u1\",\"u2\",\"u3\"]", server.data().at("/memberlist/groups/g1/admins").toString());
        assertEquals(11, server.data().at("/memberlist/groups/g1/members").size());

        ((ArrayNode) server.data().at("/memberlist/groups/g1/members")).remove(3);
        // The server's member at index 3 was just dropped while the list still shows row 3, so the
        // change chosen there fails and the error toast appears.
        tap(3);
        choose(1);
        waitFor(() -> "Couldn't change the member. Try again.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
