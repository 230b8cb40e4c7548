/*
 * getInstance ignores the injector, so one shared instance serves every caller. For a field,
 * choices are fetched by field type and their names are shown in a dialog; a tap turns the chosen
 * JSON object into a new field and passes it to the listener. For the header photo, the header and
 * listener wait in fields until the host forwards onActivityResult. Only one photo pick can be
 * pending, and a second launch replaces the first.
 */
package com.facebook.crowdsourcing.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.PageTopic;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * Opens the picker of a field or of the header photo and hands the picked value back, through
 * the mutator that fits the field's kind, to the field's listener. A field's choices come from
 * the server; the header photo comes from the system's image picker.
 */
public class SuggestEditsPickerLauncher {
    static final int REQUEST_PHOTO = 1;
    private static final String TAG = SuggestEditsPickerLauncher.class.getSimpleName();
    private static final SuggestEditsPickerLauncher INSTANCE = new SuggestEditsPickerLauncher();
    /**
     * Set by the photo launch and cleared by onActivityResult; null means no photo pick is
     * pending.
     */
    private SuggestEditsInterfaces$SuggestEditsHeader pendingHeader;
    private SuggestEditsFieldChangedListener pendingListener;

    public static SuggestEditsPickerLauncher getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }

    public void launchPicker(Fragment fragment, SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsInputType inputType, SuggestEditsFieldChangedListener listener) {
        GraphQlQueryString query = new GraphQlQueryString("SuggestEditsPickerOptions", "", null, null, ImmutableSet.of(), new String[]{"field_type"});
        query.setParam("field_type", field.getFieldType());
        Handler handler = new Handler(Looper.getMainLooper());
        // The executor is looked up from the fragment's context at call time, and both callbacks
        // are posted to the main thread.
        Futures.addCallback(GraphQLQueryExecutor.getInstance(FbInjector.get(fragment.getContext())).execute(GraphQLRequest.<JsonNode>create(query)), new FutureCallback<JsonNode>() {
            @Override
            public void onSuccess(JsonNode choices) {
                showChoices(fragment, field, inputType, listener, choices);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure no dialog is shown and the listener is never called; the only result
                // is an error report.
                FbErrorReporterImpl.getInstance(null).report(TAG, "Picker choices failed to load: " + throwable);
            }
        }, handler::post);
    }

    @SuppressWarnings("unchecked")
    private static void showChoices(Fragment fragment, SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsInputType inputType, SuggestEditsFieldChangedListener listener, JsonNode choices) {
        // The request may finish after the fragment has left its activity; then there is no window
        // for a dialog and the choices are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // choices is read as a JSON array: names[i] is the "name" of element i, or "" when that
        // element has no name.
        String[] names = new String[choices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = choices.get(i).path("name").asText();
        }
        new AlertDialog.Builder(fragment.getActivity()).setItems(names, (dialog, which) -> {
            // which is the tapped row, and the rows keep the array's order, so it indexes the
            // element whose name was shown.
            JsonNode choice = choices.get(which);
            listener.onFieldChanged(pick(field, inputType, choice));
        }).show();
    }

    /**
     * Each case copies the parts of the choice that its kind needs; through path, an absent "id"
     * reads as 0 and an absent coordinate as 0.0.
     */
    private static SuggestEditsInterfaces$SuggestEditsField pick(SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsInputType inputType, JsonNode choice) {
        switch (inputType) {
            case CATEGORY_PICKER:
                PageTopic topic = new PageTopic();
                topic.id = choice.path("id").asLong();
                topic.displayName = choice.path("name").asText();
                return SuggestEditsFieldMutator.withPageTopic(field, topic);
            case CITY_PICKER:
                FacebookPlace place = new FacebookPlace();
                place.mPageId = choice.path("id").asLong();
                place.mName = choice.path("name").asText();
                place.mLatitude = choice.path("latitude").asDouble();
                place.mLongitude = choice.path("longitude").asDouble();
                return SuggestEditsFieldMutator.withPlace(field, place);
            // PRICE_RANGE_PICKER and any other type land here, keeping the choice's name and
            // description.
            default:
                return SuggestEditsFieldMutator.withValueAndDescription(field, choice.path("name").asText(), choice.path("description").asText());
        }
    }

    public void launchPicker(SuggestEditsInterfaces$SuggestEditsHeader header, SuggestEditsInputType inputType, SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> listener, Fragment fragment) {
        pendingHeader = header;
        pendingListener = listener;
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
    }

    /**
     * The image that the system's picker hands back becomes the header's suggested photo.
     */
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every condition must hold, so a cancel, a foreign request code, an empty pick or a call
        // with nothing pending passes nothing on.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && pendingHeader != null && data != null && data.getData() != null) {
            pendingListener.onFieldChanged(SuggestEditsFieldMutator.withHeaderImage(pendingHeader, data.getData().toString()));
        }
        // The pair is cleared for any result, even one with a foreign request code, so a later
        // photo result without a new launch is ignored.
        pendingHeader = null;
        pendingListener = null;
    }
}
