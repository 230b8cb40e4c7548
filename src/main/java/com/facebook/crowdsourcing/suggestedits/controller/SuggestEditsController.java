/*
 * Drives the suggest-edits screen for one page: init draws a provisional header, then asks the
 * loader for the real header and for the editable sections, passing itself as the callback for
 * both. Loaded sections replace the progress bar with field views, while a load failure shows a
 * toast and closes the fragment. submitEdits acts only once both the header holder and the field
 * holders exist; it shows a progress dialog, lets every field finalise its value, builds the
 * request from the page id and holders, and runs it with a callback that closes the dialog and
 * reports the outcome. init must come before the other methods, since it sets the page id, views
 * and fragment they use.
 */
package com.facebook.crowdsourcing.suggestedits.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.crowdsourcing.loader.SuggestEditsLoader$LoadSuggestEditsHeaderCallback;
import com.facebook.crowdsourcing.loader.SuggestEditsLoader$LoadSuggestEditsSectionsCallBack;
import com.facebook.crowdsourcing.loader.SuggestEditsLoader;
import com.facebook.crowdsourcing.protocol.graphql.SaveClaimsHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.fragment.SuggestEditsFragment;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.places.suggestions.common.SuggestPlaceInfoParams;
import com.facebook.places.suggestions.common.SuggestPlaceInfoRunner;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class SuggestEditsController implements SuggestEditsLoader$LoadSuggestEditsHeaderCallback, SuggestEditsLoader$LoadSuggestEditsSectionsCallBack {
    private final Context context;
    private final ScreenUtil screenUtil;
    private final SuggestEditsLoader suggestEditsLoader;
    private final SuggestPlaceInfoRunner suggestPlaceInfoRunner;
    private final SuggestEditsViewFactoriesManager viewFactoriesManager;
    /**
     * Package-private together with fragment, so SubmitEditsCallback can reach both through its
     * controller reference.
     */
    final Toaster toaster;
    private String pageId;
    SuggestEditsFragment fragment;
    private LinearLayout container;
    private ProgressBar progressBar;
    private SuggestEditsHeaderHolder headerHolder;
    /**
     * Stays null until onSectionsLoaded runs, and while it is null submitEdits does nothing.
     */
    private ImmutableList<SuggestEditsFieldHolder> fieldHolders;

    private static SuggestEditsController createInstance(InjectorLike injectorLike) {
        return new SuggestEditsController(ScreenUtil.getInstance(injectorLike), injectorLike.getInstance(Context.class), SuggestEditsLoader.getInstance(injectorLike), SuggestPlaceInfoRunner.getInstance(injectorLike), SuggestEditsViewFactoriesManager.getInstance(injectorLike), Toaster.getInstance(injectorLike));
    }

    /**
     * Each call builds a new controller; no instance is kept or shared.
     */
    public static SuggestEditsController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public SuggestEditsController(ScreenUtil screenUtil, Context context, SuggestEditsLoader suggestEditsLoader, SuggestPlaceInfoRunner suggestPlaceInfoRunner, SuggestEditsViewFactoriesManager suggestEditsViewFactoriesManager, Toaster toaster) {
        this.screenUtil = screenUtil;
        this.context = context;
        this.suggestEditsLoader = suggestEditsLoader;
        this.suggestPlaceInfoRunner = suggestPlaceInfoRunner;
        this.viewFactoriesManager = suggestEditsViewFactoriesManager;
        this.toaster = toaster;
    }

    /**
     * The passed pageName fills the provisional header; the loads started below fill in the rest
     * through the callbacks.
     */
    public final void init(String pageId, String pageName, LinearLayout linearLayout, ProgressBar progressBar, SuggestEditsFragment suggestEditsFragment) {
        this.pageId = pageId;
        this.fragment = suggestEditsFragment;
        this.container = linearLayout;
        this.progressBar = progressBar;
        // The header holder is built at once from the passed page name. The later onHeaderLoaded
        // call updates it, and edits are measured against the server's header from then on.
        this.headerHolder = this.viewFactoriesManager.addPageHeader(this.fragment, this.container, SuggestEditsFieldMutator.createHeader(pageName));
        // The size sent is the larger of the screen width and the header height dimension in
        // pixels. For example, a 720 px wide screen with a 400 px dimension sends 720, and the
        // same screen with an 800 px dimension sends 800.
        this.suggestEditsLoader.loadHeader(pageId, Math.max(this.screenUtil.getScreenWidth(), this.container.getResources().getDimensionPixelSize(R.dimen.suggest_edits_header_height)), this);
        // Both loads start one after the other and report back through separate callbacks on this
        // object.
        this.suggestEditsLoader.loadSections(pageId, this);
    }

    @Override
    public final void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader suggestEditsHeader) {
        // Updates the holder made in init, so that holder must exist before the header arrives.
        this.headerHolder.onHeaderLoaded(suggestEditsHeader);
    }

    @Override
    public final void onSectionsLoaded(SuggestEditsInterfaces$SuggestEditsSections suggestEditsSections) {
        // Only the sections result hides the progress bar; the header arriving alone leaves it
        // shown.
        this.progressBar.setVisibility(View.GONE);
        this.fieldHolders = this.viewFactoriesManager.addSectionsToLayout(this.fragment, this.container, suggestEditsSections);
    }

    @Override
    public final void onLoadFailed() {
        this.progressBar.setVisibility(View.GONE);
        this.toaster.show(new ToastBuilder(R.string.suggest_edits_load_fail));
        this.fragment.finish();
    }

    public final void submitEdits() {
        // A tap before both the header holder and the sections exist is ignored with no dialog or
        // message.
        if (this.headerHolder != null && this.fieldHolders != null) {
            // The last two arguments make the dialog indeterminate and not cancelable, so only
            // SubmitEditsCallback dismisses it.
            ProgressDialog dialog = ProgressDialog.show(this.context, this.context.getString(R.string.suggest_edits_progress_title), this.context.getString(R.string.suggest_edits_progress_subtitle), true, false);
            // Must run before buildParams so that each field's finalised value is what goes into
            // the request.
            prepareFieldsForSubmit();
            SuggestPlaceInfoParams params = SaveClaimsHelper.buildParams(this.pageId, this.headerHolder, this.fieldHolders);
            this.suggestPlaceInfoRunner.run(params, new SubmitEditsCallback(this, dialog));
        }
    }

    private void prepareFieldsForSubmit() {
        for (SuggestEditsFieldHolder fieldHolder : this.fieldHolders) {
            fieldHolder.prepareForSubmit();
        }
    }

    /**
     * Gets the controller and the dialog to close, so one callback serves one submission.
     */
    static class SubmitEditsCallback extends AbstractDisposableFutureCallback {
        final SuggestEditsController controller;
        final ProgressDialog dialog;

        SubmitEditsCallback(SuggestEditsController suggestEditsController, ProgressDialog progressDialog) {
            this.controller = suggestEditsController;
            this.dialog = progressDialog;
        }

        @Override
        protected final void handleSuccess(Object result) {
            onPostSuccess();
        }

        private void onPostSuccess() {
            this.dialog.dismiss();
            // The order is: dismiss the dialog, close the fragment, then show the toast through
            // the controller's injected toaster.
            this.controller.fragment.finish();
            this.controller.toaster.show(new ToastBuilder(R.string.suggest_edits_post_success));
        }

        @Override
        protected final void handleFailure(Throwable throwable) {
            // On failure the fragment stays open, and this callback leaves the holders as they
            // are.
            this.dialog.dismiss();
            this.controller.toaster.show(new ToastBuilder(R.string.suggest_edits_post_fail));
        }
    }
}
