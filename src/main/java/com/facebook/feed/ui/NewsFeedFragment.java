/*
 * When its view is created, picks one of three feed queries from the arguments, runs it for a page
 * of stories, and on success turns each story into rows kept in a list that the list view's
 * adapter reads. A row pairs a row type, which makes views, with a binder that is prepared once
 * when the row is added and bound to a view each time the adapter shows the row. Results are
 * delivered on the main thread; a failed load shows a toast, and the pending callback is disposed
 * when the view is destroyed.
 */
package com.facebook.feed.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.feed.protocol.FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString;
import com.facebook.feed.protocol.FetchNewsFeedGraphQL$NewsFeedQueryDepth3String;
import com.facebook.feed.protocol.FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.comments.InlineCommentData;
import com.facebook.feed.rows.sections.comments.InlineCommentPartDefinition;
import com.facebook.feed.rows.sections.header.AggregatedHashtagFacepileHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.AggregatedHashtagStoryHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.AggregatedHashtagTextHeaderPartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Loads a page of stories (the viewer's feed, the debug feed, or one section's feed, as the
 * arguments say) and shows each story as rows: an aggregated hashtag story's three header rows,
 * then a row per loaded comment.
 */
public class NewsFeedFragment extends FbFragment {
    /**
     * Stories asked for per load, passed as the first_home_story_param query parameter.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Fields in the JSON that GraphQLStory doesn't declare are ignored instead of failing the
     * conversion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * The adapter's view types are indexes into this list, so every row type that addRow can add
     * must appear here, and its order fixes each type's number.
     */
    private static final ImmutableList<FeedRowType> ROW_TYPES = ImmutableList.of(AggregatedHashtagTextHeaderPartDefinition.ROW_TYPE, AggregatedHashtagStoryHeaderPartDefinition.ROW_TYPE, AggregatedHashtagFacepileHeaderPartDefinition.ROW_TYPE, InlineCommentPartDefinition.ROW_TYPE);
    /**
     * Appended to only by the load callback, which runs on the main thread, and read by the
     * adapter.
     */
    private final List<Row> rows = new ArrayList<>();
    private final BaseAdapter adapter = new RowsAdapter();
    /**
     * Set by load, which onCreateView calls, so onDestroyView finds it set.
     */
    private AbstractDisposableFutureCallback<JsonNode> callback;

    private static final class Row {
        final FeedRowType rowType;
        final Binder<View> binder;

        Row(FeedRowType rowType, Binder<View> binder) {
            this.rowType = rowType;
            this.binder = binder;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        // Missing arguments act as an empty bundle, which selects the viewer's regular feed.
        load(FbInjector.get(getActivity()), getArguments() == null ? new Bundle() : getArguments());
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        callback.dispose();
    }

    /**
     * section_id wins over debug_feed: with a section id and debug_feed true, the section query
     * still runs and its result is read from node.section_feed.
     */
    private void load(final InjectorLike injector, Bundle arguments) {
        final String sectionId = arguments.getString("section_id");
        final boolean debugFeed = arguments.getBoolean("debug_feed");
        GraphQlQueryString query;
        if (sectionId != null) {
            query = new FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String().setParam("section_id", sectionId);
        } else if (debugFeed) {
            query = new FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString();
        } else {
            // The regular feed query gets a new random client_query_id on every load.
            query = new FetchNewsFeedGraphQL$NewsFeedQueryDepth3String().setParam("client_query_id", UUID.randomUUID().toString());
        }
        query.setParam("first_home_story_param", PAGE_SIZE);
        callback = new AbstractDisposableFutureCallback<JsonNode>() {
            @Override
            protected void handleSuccess(JsonNode data) {
                // path() yields a missing node instead of null, so a response without the expected
                // fields gives no edges and an empty page rather than an exception.
                JsonNode feed = sectionId != null ? data.path("node").path("section_feed") : data.path("viewer").path(debugFeed ? "debug_feed" : "news_feed");
                for (JsonNode edge : feed.path("edges")) {
                    addStory(injector, MAPPER.convertValue(edge.path("node"), GraphQLStory.class));
                }
                // Rows are appended to any already there, and the adapter is told once after the
                // whole page.
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void handleFailure(Throwable throwable) {
                Toaster.getInstance(injector).show(new ToastBuilder(R.string.feed_load_error));
            }
        };
        // Callbacks are posted to the main looper, so rows and the adapter change only on the UI
        // thread.
        Futures.addCallback(GraphQLQueryExecutor.getInstance(injector).execute(GraphQLRequest.<JsonNode>create(query)), callback, new Handler(Looper.getMainLooper())::post);
    }

    /**
     * A story with a non-empty substory list gets three header rows, then each loaded comment adds
     * a comment row; two comments give up to five rows, fewer when a part says it isn't needed.
     */
    private void addStory(InjectorLike injector, GraphQLStory story) {
        if (story.getAllSubstories() != null && story.getAllSubstories().getNodes() != null && !story.getAllSubstories().getNodes().isEmpty()) {
            addRow(AggregatedHashtagTextHeaderPartDefinition.getInstance(injector), story);
            addRow(AggregatedHashtagStoryHeaderPartDefinition.getInstance(injector), story);
            // The facepile is made from a substory: it shows its parent's substories.
            addRow(AggregatedHashtagFacepileHeaderPartDefinition.getInstance(injector), story.getAllSubstories().getNodes().get(0));
        }
        // Comment rows don't depend on the headers: a story without substories still gets one row
        // per comment.
        if (story.getFeedback() != null && story.getFeedback().getComments() != null) {
            for (GraphQLComment comment : story.getFeedback().getComments().getNodes()) {
                addRow(InlineCommentPartDefinition.getInstance(injector), new InlineCommentData(story, comment));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <P> void addRow(SinglePartDefinition<P, ?> part, P props) {
        // A part that declines its props adds no row at all.
        if (part.isNeeded(props)) {
            // The cast relies on the part's binder accepting the views that its row type creates.
            Binder<View> binder = (Binder<View>) part.createBinder(props);
            // Each binder is prepared once, here, before it is ever bound, each with a fresh
            // context.
            binder.prepare(new BinderContext());
            rows.add(new Row(part.getRowType(), binder));
        }
    }

    private class RowsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return ROW_TYPES.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The list view hands getView only recycled views made for the same index, so a binder
            // always meets a view of its own row type.
            return ROW_TYPES.indexOf(rows.get(position).rowType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = rows.get(position);
            View view = convertView;
            // A recycled view carries in its tag the binder it was last bound with; that binder
            // unbinds first, then the new row's binder binds and takes its place in the tag.
            if (view == null) {
                view = row.rowType.createView(parent);
            } else {
                ((Binder<View>) view.getTag()).unbind(view);
            }
            row.binder.bind(view);
            view.setTag(row.binder);
            return view;
        }
    }
}
