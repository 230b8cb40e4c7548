/*
 * On a tap, builds a white vertical list with one text line per loaded comment of the story and
 * shows it as a focusable popup at the tap's screen coordinates. setStory must run before onClick,
 * which reads the stored story; the render context is stored but not read here.
 */
package com.facebook.feed.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ui.clickwithpositionlistener.ClickWithPositionListener;

/**
 * Opens a story's comments flyout where the story was tapped: each loaded comment's author and
 * body.
 */
public class FeedStoryMessageFlyoutClickWithPositionListener implements ClickWithPositionListener {
    private GraphQLStory story;
    private StoryRenderContext renderContext;

    public void setStory(GraphQLStory story, StoryRenderContext renderContext) {
        this.story = story;
        this.renderContext = renderContext;
    }

    @Override
    public void onClick(View view, float rawX, float rawY) {
        LinearLayout comments = new LinearLayout(view.getContext());
        comments.setOrientation(LinearLayout.VERTICAL);
        comments.setBackgroundColor(Color.WHITE);
        // A story with no feedback or no comments connection still gets a flyout, just an empty
        // one.
        if (story.getFeedback() != null && story.getFeedback().getComments() != null) {
            for (GraphQLComment comment : story.getFeedback().getComments().getNodes()) {
                TextView line = new TextView(view.getContext());
                // A comment with no body shows as the author's name followed by ": ".
                line.setText(comment.getAuthor().getName() + ": " + (comment.getBody() == null ? "" : comment.getBody().getText()));
                comments.addView(line);
            }
        }
        PopupWindow flyout = new PopupWindow(comments, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The raw coordinates are screen positions, truncated to whole pixels and used as the
        // popup's top-left corner.
        flyout.showAtLocation(view, Gravity.TOP | Gravity.START, (int) rawX, (int) rawY);
    }
}
