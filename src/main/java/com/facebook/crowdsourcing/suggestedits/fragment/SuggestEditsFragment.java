/*
 * Shows the suggest-edits screen. The layout is inflated, then the controller is handed the
 * container, progress bar, page id and page name. The submit button sends the edits through that
 * same controller. Activity results are passed on to the picker launcher, and finish closes the
 * hosting activity.
 */
package com.facebook.crowdsourcing.suggestedits.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.crowdsourcing.picker.SuggestEditsPickerLauncher;
import com.facebook.crowdsourcing.suggestedits.controller.SuggestEditsController;
import com.facebook.inject.FbInjector;

/**
 * The suggest-edits screen for one page: the arguments name the page's id and name.
 */
public class SuggestEditsFragment extends Fragment {
    /**
     * Argument key for the page id. It is read in onViewCreated, so the fragment must be created
     * with arguments that hold it.
     */
    public static final String EXTRA_PAGE_ID = "page_id";
    /**
     * Argument key for the page name, read next to the id.
     */
    public static final String EXTRA_PAGE_NAME = "page_name";
    /**
     * Set in onViewCreated. Until then, nothing may call the controller.
     */
    private SuggestEditsController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.suggest_edits_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained through the injector tied to this fragment's context, once the view exists.
        controller = SuggestEditsController.getInstance(FbInjector.get(getContext()));
        // Throws a NullPointerException if the fragment was given no arguments at all. A missing
        // key reaches init as null instead.
        controller.init(getArguments().getString(EXTRA_PAGE_ID), getArguments().getString(EXTRA_PAGE_NAME),
                (LinearLayout) view.findViewById(R.id.suggest_edits_container),
                (ProgressBar) view.findViewById(R.id.suggest_edits_progress), this);
        // The listener is set only after init, so a tap always reaches a controller that is
        // already set up.
        view.findViewById(R.id.suggest_edits_submit).setOnClickListener(v -> controller.submitEdits());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request and result codes, goes to the picker launcher.
        // Nothing here filters them first.
        SuggestEditsPickerLauncher.getInstance(FbInjector.get(getContext())).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    public void finish() {
        getActivity().finish();
    }
}
