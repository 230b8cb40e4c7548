/*
 * Builds a scrolling white list of text lines from an aggregated story: first the story's title,
 * then one line per substory. newInstance writes the story to the arguments as JSON and
 * onCreateView reads it back, so the fragment needs nothing but its arguments.
 */
package com.facebook.feedplugins.hashtag.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.model.GraphQLStory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Lists an aggregated story's substories over the feed: the story's title, then each
 * substory's actor and message. The story travels in the arguments as JSON.
 */
public class SubstoriesPopoverFragment extends FbFragment {
    private static final String ARG_STORY = "story";
    /**
     * One mapper both writes and reads the story, so what newInstance stores is what onCreateView
     * parses.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static SubstoriesPopoverFragment newInstance(GraphQLStory story) {
        Bundle arguments = new Bundle();
        try {
            arguments.putString(ARG_STORY, MAPPER.writeValueAsString(story));
        } catch (IOException e) {
            // A story that can't be written as JSON fails here, before any fragment exists.
            throw new IllegalArgumentException(e);
        }
        SubstoriesPopoverFragment fragment = new SubstoriesPopoverFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GraphQLStory story;
        try {
            story = MAPPER.readValue(getArguments().getString(ARG_STORY), GraphQLStory.class);
        } catch (IOException e) {
            // A story that can't be read back surfaces as IllegalStateException when the view is
            // created.
            throw new IllegalStateException(e);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // A missing title gives an empty first line rather than no line.
        addLine(list, story.getTitle() == null ? "" : story.getTitle().getText());
        if (story.getAllSubstories() != null && story.getAllSubstories().getNodes() != null) {
            for (GraphQLStory substory : story.getAllSubstories().getNodes()) {
                // A substory missing its actor or message still gets a line; with neither it reads
                // ": ".
                String actor = substory.getPrimaryActor() == null ? "" : substory.getPrimaryActor().getName();
                addLine(list, actor + ": " + (substory.getMessage() == null ? "" : substory.getMessage().getText()));
            }
        }
        ScrollView popover = new ScrollView(getContext());
        popover.setBackgroundColor(Color.WHITE);
        // A clickable popover takes the taps that land on it, so they don't reach the feed
        // beneath.
        popover.setClickable(true);
        popover.addView(list);
        return popover;
    }

    private static void addLine(LinearLayout list, CharSequence text) {
        TextView line = new TextView(list.getContext());
        line.setText(text);
        // Every line gets the feed row padding on all four sides.
        int padding = list.getResources().getDimensionPixelSize(R.dimen.feed_row_padding);
        line.setPadding(padding, padding, padding, padding);
        list.addView(line);
    }
}
