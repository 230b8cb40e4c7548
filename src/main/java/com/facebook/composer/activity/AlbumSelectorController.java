/*
 * Builds a vertical list that starts with a close row and, once a GraphQL query for the owner's
 * albums answers, gains one row per album. Each tap is reported through AlbumSelectorCallback. The
 * query's callbacks are posted to the main looper, so rows are added on the UI thread after
 * createSelectorView has already returned the list to its caller. A failed query shows a toast and
 * leaves only the close row.
 */
package com.facebook.composer.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Lists the albums of the post's target, as the server gives them, for the person to pick one.
 */
public class AlbumSelectorController {
    public interface AlbumSelectorCallback {
        void onAlbumSelected(GraphQLAlbum album);

        void onAlbumSelectorClosed();
    }

    /**
     * One mapper is shared by all instances; it turns each returned album node into a
     * GraphQLAlbum.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final InjectorLike injector;
    private final AlbumSelectorCallback callback;

    public AlbumSelectorController(InjectorLike injector, AlbumSelectorCallback callback) {
        this.injector = injector;
        this.callback = callback;
    }

    /**
     * The selector: a close row, then a row per album once they arrive. Picking one closes it.
     */
    public View createSelectorView(Context context, long ownerId) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addRow(list, context.getString(R.string.composer_close)).setOnClickListener(v -> callback.onAlbumSelectorClosed());
        // The caller's id is bound as the owner_id parameter, so the list holds the albums of
        // whatever id is passed in.
        GraphQlQueryString query = new GraphQlQueryString("ComposerAlbumsQuery", "", "", "ComposerAlbumsQuery", ImmutableSet.<String>of(), new String[]{"owner_id"})
                .setParam("owner_id", ownerId);
        // The last argument is an executor that posts each callback to a main-thread Handler,
        // since both callbacks touch views.
        Futures.addCallback(GraphQLQueryExecutor.getInstance(injector).execute(GraphQLRequest.<JsonNode>create(query)), new FutureCallback<JsonNode>() {
            @Override
            public void onSuccess(JsonNode data) {
                // path yields a missing node rather than null when the albums field is absent, so
                // no rows are added instead of an exception being thrown.
                for (JsonNode node : data.path("albums")) {
                    GraphQLAlbum album = MAPPER.convertValue(node, GraphQLAlbum.class);
                    // An album row reports the selection first and the close second, so a listener
                    // that hides the selector on close has already stored the album.
                    addRow(list, album.getName()).setOnClickListener(v -> {
                        callback.onAlbumSelected(album);
                        callback.onAlbumSelectorClosed();
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Toaster.getInstance(injector).show(new ToastBuilder(R.string.composer_albums_failed));
            }
        }, new Handler(Looper.getMainLooper())::post);
        return list;
    }

    /**
     * Appends a padded text row and returns it so the caller can attach a click handler. Rows
     * appear in call order, so the close row stays first.
     */
    private static TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(list.getContext());
        row.setText(text);
        row.setPadding(24, 24, 24, 24);
        list.addView(row);
        return row;
    }
}
