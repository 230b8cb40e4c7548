/*
 * Starts the news feed activity in Robolectric against a stub GraphQL server and checks what its
 * rows show and do. A helper launches the activity with an optional extra and runs the main looper
 * until the feed list has children. Views are then collected depth-first by type and compared by
 * their text. The tests cover the aggregated hashtag story with its popover and copy-link menu,
 * inline comments with truncation, positions, profile taps and an optional flyout, and the debug
 * and section feeds. Some tests change the server's data or the default preferences before launch
 * so the activity reads the changed values.
 */
package com.facebook.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.feed.rows.sections.comments.InlineCommentView;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagFacepileHeaderView;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagStoryHeaderView;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagTextHeaderView;
import com.facebook.feedplugins.hashtag.fragment.PopoverAnimationHandler;

import graphqlserver.GraphQLStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 2000dp-tall screen leaves the list room to lay out rows for every story, so the searches by
 * view type can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewsFeedActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GraphQLStubServer server;
    private NewsFeedActivity activity;

    /**
     * Each test gets a fresh stub server that the application is pointed at, and the server is
     * closed after the test.
     */
    @Before
    public void startServer() throws Exception {
        server = GraphQLStubServer.start();
        server.serve(app);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * A null value adds no extra; a String or Boolean is put under the given key, and any other
     * type fails the cast. The loop polls up to 200 times, each time sleeping 10 ms of real time
     * and advancing the looper 20 ms, until the list has a child. That waits at most about 2 s,
     * and the content is returned either way.
     */
    private View start(String extra, Object value) throws InterruptedException {
        Intent intent = new Intent(app, NewsFeedActivity.class);
        if (value instanceof String) {
            intent.putExtra(extra, (String) value);
        } else if (value != null) {
            intent.putExtra(extra, (Boolean) value);
        }
        activity = Robolectric.buildActivity(NewsFeedActivity.class, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Takes the first ListView in depth-first order, so the content must hold at least one.
        ListView list = find(content, ListView.class).get(0);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return content;
    }

    /**
     * Pre-order walk: a view comes before its children, and the children come in index order, so
     * the result follows the layout tree; the root itself is included when it matches.
     */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /**
     * isInstance also matches TextView subclasses, so their texts are collected too, in the same
     * depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : find(view, TextView.class)) {
            texts.add(textView.getText().toString());
        }
        return texts;
    }

    /**
     * Idling first lets the pending fragment transaction commit before the lookup by tag; with no
     * popover fragment the lookup returns null and getView throws.
     */
    private View popover() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(PopoverAnimationHandler.POPOVER_TAG).getView();
    }

    @Test
    public void hashtagStoryShowsItsHeaderRowsAndOpensItsSubstories() throws Exception {
        View content = start(null, null);
        assertEquals(Arrays.asList("#summertrip"), texts(find(content, AggregatedHashtagTextHeaderView.class).get(0)));
        AggregatedHashtagStoryHeaderView header = find(content, AggregatedHashtagStoryHeaderView.class).get(0);
        assertEquals(Arrays.asList("Ana Lima, Ben Okafor, Chloe Martin", "posted about #summertrip"), texts(header));
        AggregatedHashtagFacepileHeaderView facepile = find(content, AggregatedHashtagFacepileHeaderView.class).get(0);
        // Ana has two substories: one face each for Ana, Ben and Chloe, then the menu button.
        assertEquals(4, find(facepile, ImageView.class).size());

        // Tapping the facepile opens a popover that lists the hashtag header, then each substory
        // as "author: text".
        facepile.performClick();
        assertEquals(Arrays.asList("#summertrip", "Ana Lima: Sunset at the pier #summertrip", "Ben Okafor: Road trip, day three #summertrip",
                "Ana Lima: Best ice cream in town #summertrip", "Chloe Martin: Camping under the stars #summertrip"), texts(popover()));
        // Popping the back stack closes that popover, so the header tap below opens a fresh one
        // with the same five rows.
        activity.getSupportFragmentManager().popBackStackImmediate();
        header.performClick();
        assertEquals(5, texts(popover()).size());

        // The menu button inside the facepile; its first entry copies the story's link to the
        // clipboard.
        facepile.findViewById(com.facebook.R.id.feed_story_menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Copy link", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/stories/summertrip_1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentsShowAuthorBodyAndPositionUnlessRanked() throws Exception {
        // Changes the server data before launch, so the feed is built without that comment
        // author's url.
        server.data().withObject("/feed/stories/award/feedback/comments/nodes/0/author").remove("url");
        View content = start(null, null);
        List<InlineCommentView> comments = find(content, InlineCommentView.class);
        assertEquals(3, comments.size());
        List<TextView> first = find(comments.get(0), TextView.class);
        assertEquals("Ben Okafor", first.get(0).getText().toString());
        // Index 1 is the body and index 2 the position text.
        assertEquals("3 of 12", first.get(2).getText().toString());
        assertEquals(Arrays.asList("Chloe Martin", "Is it open to bikes?", "4 of 12"), texts(comments.get(1)));
        // The story with ranked ordering shows no position.
        assertEquals(Arrays.asList("Dev Patel", "Congratulations to all of you!", ""), texts(comments.get(2)));

        Spanned body = (Spanned) first.get(1).getText();
        // The body is cut short and ends with an ellipsis and " See more"; if the check fails, the
        // body is the failure message.
        assertTrue(body.toString(), body.toString().endsWith("\u2026 See more"));
        // Clicking the first clickable span expands the body in place to its full text.
        body.getSpans(0, body.length(), ClickableSpan.class)[0].onClick(first.get(1));
        assertTrue(first.get(1).getText().toString().endsWith("bring water and good shoes."));

        // No flyout unless the config turns it on.
        first.get(1).performClick();
        assertNull(shadowOf(app).getLatestPopupWindow());

        ((Spanned) find(comments.get(2), TextView.class).get(0).getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(comments.get(2));
        find(comments.get(0), ImageView.class).get(0).performClick();
        // getNextStartedActivity gives the oldest start not yet taken, so getting Ben's profile
        // here also shows that the name tap just before it started nothing.
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/people/ben", profile.getDataString());
    }

    @Test
    public void commentTapOpensTheFlyoutWhenTheConfigTurnsItOn() throws Exception {
        // Written to the default preferences before launch so the activity reads it when it is
        // created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("comment_engagement_flyout", true).commit();
        View content = start(null, null);
        // Tapping the second comment's body opens a popup window that lists that story's comments
        // as "author: body"; the first body is read from the server data, not spelled out.
        find(content, InlineCommentView.class).get(1).getBodyView().performClick();
        assertEquals(Arrays.asList("Ben Okafor: " + server.data().at("/feed/stories/trail/feedback/comments/nodes/0/body/text").asText(),
                "Chloe Martin: Is it open to bikes?"), texts(shadowOf(app).getLatestPopupWindow().getContentView()));
    }

    @Test
    public void debugAndSectionFeedsLoad() throws Exception {
        // Each start builds a new activity and replaces the field; the debug feed takes a Boolean
        // extra and the section feed a String one.
        assertEquals(Arrays.asList("Ben Okafor", "Works well on my phone", ""), texts(find(start("debug_feed", true), InlineCommentView.class).get(0)));
        assertEquals(Arrays.asList("Ana Lima", "Finally, more room for the stalls", "2 of 2"),
                texts(find(start("section_id", "section_local"), InlineCommentView.class).get(0)));
    }
}
