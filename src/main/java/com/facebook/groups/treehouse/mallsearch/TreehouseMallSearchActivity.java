/*
 * Lets the viewer search a group's posts. Submitting a new, non-empty query clears the list and
 * fetches, and scrolling to the end fetches more while the controller reports more results.
 * pending holds the callback of the one fetch in flight, so scrolling never starts a second, and
 * both outcomes clear it. query holds the last submitted text, which fetch sends with the group id
 * from the intent. Results are appended to the adapter on the UI thread, and a failure shows a
 * toast.
 */
package com.facebook.groups.treehouse.mallsearch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.groups.treehouse.mallsearch.controller.TreehouseMallSearchController;
import com.facebook.inject.FbInjector;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.Futures;

/**
 * Searches the posts of the group named by {@link #EXTRA_GROUP_ID}: a search box, and a list of
 * the posts found with their authors that fetches the next page when scrolled to its end.
 */
public class TreehouseMallSearchActivity extends Activity {
    /**
     * Intent extra, read on every fetch, naming the group to search.
     */
    public static final String EXTRA_GROUP_ID = "group_id";
    private TreehouseMallSearchController controller;
    private ArrayAdapter<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel.NodeModel> adapter;
    /**
     * Non-null from fetch until its success or failure handler runs; the scroll listener fetches
     * only while it is null.
     */
    private AbstractDisposableFutureCallback<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> pending;
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treehouse_mall_search);
        controller = TreehouseMallSearchController.getInstance(FbInjector.get(this));
        // text1 is the id that ArrayAdapter fills; getView then sets text1 to the post text and
        // text2 to the author name.
        adapter = new ArrayAdapter<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel.NodeModel>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getText());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getAuthorName());
                return row;
            }
        };
        ListView results = findViewById(R.id.mall_search_results);
        results.setAdapter(adapter);
        results.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                // Fetches once the last row is visible: with 10 rows above and 5 shown out of 15,
                // 10 + 5 >= 15. totalCount > 0 keeps an empty list, before any search, from
                // fetching.
                if (pending == null && totalCount > 0 && firstVisible + visibleCount >= totalCount && controller.hasMoreResults()) {
                    fetch();
                }
            }
        });
        ((EditText) findViewById(R.id.mall_search_box)).setOnEditorActionListener((view, actionId, event) -> {
            // An empty query or the one shown leaves the list: the controller reads the shown one as its next page.
            String text = view.getText().toString();
            if (text.isEmpty() || text.equals(query)) {
                return true;
            }
            // The older query's callback is disposed before the list is cleared for the new query.
            if (pending != null) {
                pending.dispose();
            }
            query = text;
            adapter.clear();
            fetch();
            return true;
        });
    }

    private void fetch() {
        // Assigned before the request is added, so a handler that runs at once still finds pending
        // set and clears it.
        pending = new AbstractDisposableFutureCallback<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel>() {
            @Override
            protected void handleSuccess(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel result) {
                pending = null;
                adapter.addAll(result.getNodes());
            }

            @Override
            protected void handleFailure(Throwable throwable) {
                pending = null;
                Toaster.getInstance(FbInjector.get(TreehouseMallSearchActivity.this)).show(new ToastBuilder(R.string.mall_search_failed));
            }
        };
        // runOnUiThread as the executor keeps the adapter and toast calls on the UI thread.
        Futures.addCallback(controller.fetchSearchResults(getIntent().getStringExtra(EXTRA_GROUP_ID), query), pending, this::runOnUiThread);
    }
}
