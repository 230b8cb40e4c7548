/*
 * Drives the mall search screen in Robolectric against a stub GraphQL server. Each test types a
 * query into the search box, fires the search action and reads the result list's rows as "text1 /
 * text2". The tests cover paging as the list scrolls, finding posts by a person's name, a cache
 * that answers a repeated query, and queries that leave the list as it is. The server's request
 * count is how the tests tell fetched pages from cached ones.
 */
package com.facebook.groups.treehouse.mallsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.groups.treehouse.mallsearch.controller.TreehouseMallSearchController;
import com.facebook.inject.FbInjector;

import graphqlserver.GraphQLStubServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreehouseMallSearchActivityTest {
    private GraphQLStubServer server;
    private TreehouseMallSearchActivity activity;
    private ListView results;

    @Before
    public void setUp() throws Exception {
        // The controller keeps itself in a static field; each test's application needs its own.
        Field instance = TreehouseMallSearchController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null receiver because the field is static; clearing it makes getInstance build a new
        // controller for this test.
        instance.set(null, null);
        server = GraphQLStubServer.start();
        server.serve(RuntimeEnvironment.getApplication());
        // The group id extra "g1" chooses the group whose posts are searched.
        activity = Robolectric.buildActivity(TreehouseMallSearchActivity.class,
                new Intent().putExtra(TreehouseMallSearchActivity.EXTRA_GROUP_ID, "g1")).setup().get();
        results = activity.findViewById(R.id.mall_search_results);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void keywordFindsTheGroupsPostsThreeThenTenAtATime() throws Exception {
        search("tomato");
        // The first three leave the list's end in view, so the next ten follow at once.
        List<String> rows = awaitRows(13);
        // Two requests: the first page of three, then the ten that followed at once.
        assertEquals(2, server.getRequestCount());
        assertEquals("First ripe tomato of the season on bed 4! / Jonas Berg", rows.get(0));
        // Selecting the last of the 13 rows brings the list's end into view, which loads the
        // remaining 4, giving 17.
        results.setSelection(12);
        rows = awaitRows(17);
        for (String row : rows) {
            // Every row mentions tomato, case aside, and none is the ride-route post.
            assertTrue(row, row.toLowerCase().contains("tomato") && !row.contains("ride route"));
        }
        assertFalse(TreehouseMallSearchController.getInstance(FbInjector.get(activity)).hasMoreResults());
        // Bringing the end into view again after the last page adds no rows and sends only one
        // more request, for three in all.
        results.setSelection(16);
        awaitRows(17);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void nameFindsTheirPostsAndThoseTheyCommentedOnThenTheCacheAnswers() throws Exception {
        List<String> maria = Arrays.asList("Seed swap this Saturday at the shed / Maria Lopez",
                "Who has a spare wheelbarrow? / Jonas Berg");
        search("Maria");
        assertEquals(maria, awaitRows(2));
        search("tomato");
        awaitRows(13);
        // Counts the requests so far, so the repeated "Maria" search below can be shown to send
        // none.
        int requests = server.getRequestCount();
        search("Maria");
        assertEquals(maria, awaitRows(2));
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void anEmptyQueryOrTheShownOneAgainLeavesTheListAsItIs() throws Exception {
        // An empty query shows no rows, and by the final count it sends no request.
        search("");
        awaitRows(0);
        search("Maria");
        List<String> maria = awaitRows(2);
        // Repeating the query on screen and then an empty one keep the two rows; across the whole
        // test only one request is sent.
        search("Maria");
        search("");
        assertEquals(maria, awaitRows(2));
        assertEquals(1, server.getRequestCount());
    }

    /**
     * Sets the text, then fires the IME search action as the keyboard's search key would.
     */
    private void search(String query) {
        EditText box = activity.findViewById(R.id.mall_search_box);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets answers and layout passes run until the list shows the given number of rows. */
    private List<String> awaitRows(int count) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep and 20 ms of looper time, then a further 100 ms so
        // any trailing work settles; if the count still differs, the final assertion fails.
        for (int i = 0; i < 100 && results.getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < results.getCount(); i++) {
            // Builds each row fresh through the adapter, so rows off screen are read too.
            View row = results.getAdapter().getView(i, null, results);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " / "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        assertEquals(count, rows.size());
        return rows;
    }
}
