/*
 * Turns a post target into audience updates sent to the given handler. Pages and groups are
 * answered at once from local data. Any other target first gets a loading placeholder and then a
 * server fetch. A successful fetch, and each later selection, is stored as the current selectable
 * data before it is reported, so selections reuse the fetched options. Fetch results and failures
 * are delivered on the main thread.
 */
package com.facebook.composer.privacy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.R;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerTargetData;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Works out the post's audience from its target and reports it: a page posts publicly with no
 * audience shown, a group's members are a fixed audience, and the viewer's own post gets the
 * audience options and default from the server.
 */
public class ComposerPrivacyControllerImpl {
    public interface PrivacyUpdatedHandler {
        void onPrivacyUpdated(ComposerPrivacyData newPrivacyData);
    }

    private final Context context;
    private final GraphQLQueryExecutor executor;
    private final PrivacyUpdatedHandler handler;
    private final Runnable fetchFailedHandler;
    /**
     * The last reported selectable audience, null until a fetch succeeds; selectPrivacy reads its
     * options.
     */
    private SelectablePrivacyData selectablePrivacyData;

    public ComposerPrivacyControllerImpl(InjectorLike injector, PrivacyUpdatedHandler handler, Runnable fetchFailedHandler) {
        this.context = injector.getInstance(Context.class);
        this.executor = GraphQLQueryExecutor.getInstance(injector);
        this.handler = handler;
        this.fetchFailedHandler = fetchFailedHandler;
    }

    public void start(ComposerTargetData targetData) {
        switch (targetData.targetType) {
            case PAGE:
                handler.onPrivacyUpdated(new ComposerPrivacyData(false, false, null, null, false));
                break;
            case GROUP:
                handler.onPrivacyUpdated(new ComposerPrivacyData(true, false, null, new FixedPrivacyData(context.getString(R.string.composer_group_audience, targetData.targetName)), false));
                break;
            default:
                // Visible and selectable but with no options yet, so the composer can show the
                // audience while the fetch runs.
                handler.onPrivacyUpdated(new ComposerPrivacyData(true, true, null, null, false));
                fetchPrivacyOptions();
        }
    }

    /**
     * Asks the server for the audiences; on failure the failure handler runs.
     */
    public void fetchPrivacyOptions() {
        GraphQlQueryString query = new GraphQlQueryString("ComposerPrivacyOptionsQuery", "", "", "ComposerPrivacyOptionsQuery", ImmutableSet.<String>of(), new String[0]);
        // Callbacks are posted to the main looper, so the handler and the failure runnable run on
        // the UI thread whatever thread completes the request.
        Futures.addCallback(executor.execute(GraphQLRequest.<JsonNode>create(query)), new FutureCallback<JsonNode>() {
            @Override
            public void onSuccess(JsonNode data) {
                ImmutableList.Builder<String> options = ImmutableList.builder();
                // path yields a missing node rather than null, so an absent "options" gives an
                // empty list and an absent "selected" gives an empty string.
                for (JsonNode option : data.path("options")) {
                    options.add(option.asText());
                }
                report(new SelectablePrivacyData(options.build(), data.path("selected").asText()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                fetchFailedHandler.run();
            }
        }, new Handler(Looper.getMainLooper())::post);
    }

    /**
     * Keeps the fetched options and replaces only the selection, without checking that it is one
     * of them: options [Public, Friends] with "Public" chosen reports [Public, Friends] with
     * Public selected.
     */
    public void selectPrivacy(String option) {
        report(new SelectablePrivacyData(selectablePrivacyData.options, option));
    }

    /**
     * Storing before reporting means a handler that calls selectPrivacy straight away already sees
     * these options.
     */
    private void report(SelectablePrivacyData data) {
        selectablePrivacyData = data;
        handler.onPrivacyUpdated(data.toPrivacyData());
    }
}
