/*
 * Runs the post composer. onCreate builds an immutable ComposerModel from the configuration
 * argument, any saved draft and the media items, and onViewCreated wires the status text,
 * attachments, dialogs, overlays and privacy views to that model. Each change rebuilds
 * composerModel through its builders and then calls dispatchEvent, which refreshes the post button
 * and the promotion label. The nested static handlers hold the fragment and route view, dialog and
 * controller callbacks into its methods. Privacy options arrive through PrivacyUpdateHandler, and
 * the post button stays disabled until they do. Confirming sets an OK or cancelled result and
 * finishes the activity; leaving in any other way saves the text as a draft unless editing.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerPostData;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.privacy.ComposerPrivacyControllerImpl;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.privacy.SelectablePrivacyData;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.composer.ui.AttachmentsViewEventListener;
import com.facebook.composer.ui.ComposerAttachmentsView;
import com.facebook.composer.ui.FixedPrivacyView;
import com.facebook.composer.ui.PublishModeSelector;
import com.facebook.composer.ui.SharePreviewFragment;
import com.facebook.composer.ui.audience.SelectablePrivacyView;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.model.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.media.MediaItem;
import com.facebook.pages.promotion.ui.StoryPromotionView;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.widget.ViewStubHolder;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The composer: the post's text and attachments, its audience, album, publish mode and
 * promotion. Each change replaces the model; the parts report through the nested handlers below.
 * Opened with the configuration under "extra_composer_configuration" and the media items to
 * attach under "extra_media_items"; hands the post or the cancel back as the activity's result.
 */
public class ComposerFragment extends FbFragment {
    /**
     * onCreate casts the serializable under this key without a null check, so the caller must
     * supply a configuration.
     */
    public static final String EXTRA_CONFIGURATION = "extra_composer_configuration";
    /**
     * The same key is used for media items in the arguments and in both result intents. Absent
     * items are read as an empty list.
     */
    public static final String EXTRA_MEDIA_ITEMS = "extra_media_items";

    /**
     * Replaced by a rebuilt copy through toBuilder on each change; handlers read the current value
     * from this field each time.
     */
    ComposerModel composerModel;
    ComposerAnalyticsLogger analyticsLogger;
    /**
     * Records whether the session ended by posting or cancelling. onPause saves a draft only while
     * it is not finished.
     */
    ComposerStateTracker composerStateTracker;
    DraftController draftController;
    MentionsController mentionsController;
    final StickerController stickerController = new StickerController();
    final PrivacyLoadTracker privacyLoadTracker = new PrivacyLoadTracker();
    PrivacyEducatorController privacyEducatorController;
    /**
     * True while the educator view is shown and waiting for the first selected audience to dismiss
     * it.
     */
    boolean privacyEducatorPending;
    /**
     * Counts user actions such as edits, taps, overlay openings and audience picks. It is reported
     * in the cancel analytics.
     */
    int userInteractionCount;
    /**
     * Memoized so the fetcher is built on first use, from VaultDataFetchRunnable, and reused
     * afterwards.
     */
    Supplier<VaultDataFetcher> vaultDataFetcherLazy;
    View privacyContainer;
    /**
     * getView is called freely on these holders, while the other view is touched only after
     * isInflated confirms it exists.
     */
    ViewStubHolder<SelectablePrivacyView> selectablePrivacyViewStub;
    ViewStubHolder<FixedPrivacyView> fixedPrivacyViewStub;
    /**
     * Kept so PromotionChangeListener can dismiss the dialog that showed the promotion view.
     */
    Dialog promotionDialog;
    private FbInjector injector;
    /**
     * The post data as first built. hasEdits compares against it to tell whether the text or
     * attachments changed.
     */
    private ComposerPostData initialPostData;
    private ComposerPrivacyControllerImpl privacyController;
    private ComposerAttachmentsView attachmentsView;
    private EditText statusView;
    private ViewGroup overlay;
    /**
     * Set true right after showSoftInput and false in hideKeyboard; the cancel analytics read it.
     */
    private boolean keyboardVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector = FbInjector.get(getContext());
        analyticsLogger = ComposerAnalyticsLogger.getInstance(injector);
        draftController = new DraftController(getContext());
        privacyEducatorController = new PrivacyEducatorController(getContext());
        // Suppliers.memoize defers building the VaultDataFetcher until the first get and returns
        // the same instance afterwards.
        vaultDataFetcherLazy = Suppliers.memoize(() -> new VaultDataFetcher(injector));
        ComposerConfiguration configuration = (ComposerConfiguration) getArguments().getSerializable(EXTRA_CONFIGURATION);
        ImmutableList.Builder<ComposerAttachment> attachments = ImmutableList.builder();
        for (MediaItem mediaItem : getMediaItems()) {
            attachments.add(new ComposerAttachment(mediaItem));
        }
        // A saved draft refills the text only for non-edit sessions. For EDIT, or with no draft,
        // the text starts empty.
        String draft = draftController.getDraft();
        // A fresh random session id ties together every analytics event and the state tracker for
        // this fragment instance. A recreated fragment gets a new one.
        initialPostData = new ComposerPostData.Builder()
                .setSessionId(UUID.randomUUID().toString())
                .setStatusText(draft == null || configuration.composerType == ComposerType.EDIT ? "" : draft)
                .setAttachments(attachments.build())
                .build();
        composerModel = new ComposerModel(configuration, initialPostData);
        composerStateTracker = new ComposerStateTracker(analyticsLogger, initialPostData.getSessionId());
    }

    /**
     * Called from both onCreate and onViewCreated, so each reads the arguments again. The fallback
     * lets callers iterate without a null check.
     */
    private ArrayList<MediaItem> getMediaItems() {
        ArrayList<MediaItem> mediaItems = getArguments().getParcelableArrayList(EXTRA_MEDIA_ITEMS);
        return mediaItems == null ? new ArrayList<>() : mediaItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.composer_fragment, container, false);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Hooked here rather than where the preview is added, so a preview that the fragment
        // manager restores after recreation also reports added links.
        if (childFragment instanceof SharePreviewFragment) {
            ((SharePreviewFragment) childFragment).setOnLinkAddedListener(new LinkAddedForwarder(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        overlay = view.findViewById(R.id.composer_overlay);
        statusView = view.findViewById(R.id.composer_status);
        // The text is set before the watcher is added, so the initial draft neither counts as an
        // interaction nor fires a dataset change.
        statusView.setText(composerModel.postData.getStatusText());
        statusView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, even a single character, counts as one interaction.
                userInteractionCount++;
                // The model is rebuilt with the full new text on each edit, so getContentLength,
                // hasEdits and the draft saved in onPause see the current contents.
                composerModel = composerModel.toBuilder().setPostData(composerModel.postData.toBuilder().setStatusText(s.toString()).build()).build();
                dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
            }
        });
        mentionsController = new MentionsController(statusView);
        attachmentsView = view.findViewById(R.id.composer_attachments);
        attachmentsView.setEventListener(new AttachmentsEventListener(this));
        // The attachments view first shows the items passed in the arguments, in their given
        // order.
        attachmentsView.bind(composerModel.postData.getAttachments());
        // Discard asks first. Its negative button only dismisses the dialog, leaving text and
        // attachments as they are.
        view.findViewById(R.id.composer_cancel).setOnClickListener(v -> showDialog(R.string.composer_discard_message, R.string.composer_discard, new DiscardConfirmListener(this), R.string.composer_keep_editing, new DismissDialogListener(this)));
        // Posting also asks first. No negative listener is given, so that button just closes the
        // dialog.
        view.findViewById(R.id.composer_post).setOnClickListener(v -> showDialog(R.string.composer_post_message, R.string.composer_post, new PostConfirmListener(this), R.string.composer_keep_editing, null));
        // A new selector controller is built on each tap and loads the albums of the post's target
        // id into the overlay.
        view.findViewById(R.id.composer_album).setOnClickListener(v -> showOverlay(new AlbumSelectorController(injector, new AlbumSelectorListener(this)).createSelectorView(getContext(), composerModel.targetData.targetId)));
        view.findViewById(R.id.composer_schedule).setOnClickListener(v -> {
            // The overlay is passed only so the inflater can produce layout params; the view is
            // not attached until showOverlay adds it.
            PublishModeSelector selector = (PublishModeSelector) getLayoutInflater().inflate(R.layout.publish_mode_selector, overlay, false);
            selector.setCallback(new PublishModeListener(this));
            showOverlay(selector);
        });
        view.findViewById(R.id.composer_promote).setOnClickListener(v -> showPromotionDialog());
        privacyContainer = view.findViewById(R.id.privacy_container);
        selectablePrivacyViewStub = new ViewStubHolder<>((ViewStub) view.findViewById(R.id.selectable_privacy_stub));
        fixedPrivacyViewStub = new ViewStubHolder<>((ViewStub) view.findViewById(R.id.fixed_privacy_stub));
        // The educator appears only for undirected posts when its controller allows it. It stays
        // until PrivacyUpdateHandler sees a selected audience.
        if (composerModel.targetData.targetType == ComposerTargetData.TargetType.UNDIRECTED && privacyEducatorController.shouldShowEducator()) {
            privacyEducatorPending = true;
            view.findViewById(R.id.privacy_educator).setVisibility(View.VISIBLE);
        }
        // The failure callback offers a retry dialog whose positive button refetches the options
        // through onRetryConfirmed.
        privacyController = new ComposerPrivacyControllerImpl(injector, new PrivacyUpdateHandler(this), () -> showDialog(R.string.composer_privacy_failed, R.string.composer_retry, new PrivacyRetryListener(this), R.string.composer_keep_editing, null));
        // The post button stays disabled until the first onPrivacyUpdated marks privacy loaded.
        privacyController.start(composerModel.targetData);
        String shareLink = composerModel.configuration.shareLink;
        // The preview is added only on a fresh start. After recreation the child fragment manager
        // restores it, and adding it again would duplicate it.
        if (shareLink != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.share_preview_container, SharePreviewFragment.create(shareLink)).commitNow();
        }
        new MinutiaeNuxBubbleInterstitialController(new MinutiaeNuxDataProvider(this), analyticsLogger).maybeShow(view.findViewById(R.id.minutiae_nux));
        ArrayList<MediaItem> mediaItems = getMediaItems();
        if (!mediaItems.isEmpty()) {
            // Posted to the view's queue, so the vault fetch runs after this method returns. With
            // no media items no fetch is queued.
            view.post(new VaultDataFetchRunnable(this, mediaItems));
        }
        statusView.requestFocus();
        getInputMethodManager().showSoftInput(statusView, 0);
        // The keyboard is opened on the status field at start, so the flag begins true.
        keyboardVisible = true;
        // Sets the post button's first state; privacy is not loaded yet, so it starts disabled.
        updateTitleBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finished session, whether posted or cancelled, has already cleared the draft, so it is
        // not saved again. Edit sessions never write drafts.
        if (!composerStateTracker.isFinished() && composerModel.configuration.composerType != ComposerType.EDIT) {
            draftController.saveDraft(composerModel.postData.getStatusText());
        }
    }

    Activity getHostActivity() {
        return getActivity();
    }

    SelectablePrivacyView.PrivacyHost getPrivacyHost() {
        // Each audience pick counts as an interaction and goes to the privacy controller. Its
        // result comes back later through PrivacyUpdateHandler.
        return privacy -> {
            userInteractionCount++;
            privacyController.selectPrivacy(privacy);
        };
    }

    /**
     * Whether the person changed an audience that was already chosen.
     */
    static boolean isPrivacyChanged(@Nullable SelectablePrivacyData oldData, @Nullable SelectablePrivacyData newData) {
        // A first selection is not a change: null to A gives false, A to B gives true, and A to A
        // gives false.
        return oldData != null && oldData.selectedPrivacy != null && newData != null && !oldData.selectedPrivacy.equals(newData.selectedPrivacy);
    }

    int getContentLength() {
        // Length of the status text in chars. Zero counts as no text for the post button.
        return composerModel.postData.getStatusText().length();
    }

    /**
     * Whether the text or the attachments differ from those the composer opened with.
     */
    boolean hasEdits() {
        // Attachments compare as ordered lists, so reordering alone counts as an edit.
        return !composerModel.postData.getStatusText().equals(initialPostData.getStatusText())
                || !composerModel.postData.getAttachments().equals(initialPostData.getAttachments());
    }

    boolean hasDraft() {
        return draftController.hasDraft();
    }

    boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /**
     * Feelings and activities go with new posts of people, not with edits or a page's posts.
     */
    boolean isMinutiaeEnabled() {
        return composerModel.configuration.composerType != ComposerType.EDIT && composerModel.targetData.targetType != ComposerTargetData.TargetType.PAGE;
    }

    void dismissPrivacyEducator() {
        // The flag is cleared together with the view, so PrivacyUpdateHandler does not dismiss the
        // educator a second time.
        privacyEducatorPending = false;
        findViewById(R.id.privacy_educator).setVisibility(View.GONE);
    }

    void handleAttachmentsViewTap() {
        userInteractionCount++;
        // Tapping the attachments takes focus from the text, so the keyboard is hidden.
        hideKeyboard();
    }

    void handleFaceBoxTap(ComposerAttachment photoAttachment, @Nullable FaceBox faceBox) {
        userInteractionCount++;
        // Face box taps are logged with the session id, and the keyboard is hidden as for other
        // attachment taps.
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_FACEBOX_TAPPED, composerModel.postData.getSessionId());
        hideKeyboard();
    }

    void setAttachments(ImmutableList<ComposerAttachment> attachments) {
        // Moves and removals always rebind the attachments view, since positions change.
        setAttachmentsAndReposition(attachments, true);
    }

    /**
     * Keeps the attachments; the views are laid out anew only when asked, since a photo edited in
     * place already shows its change.
     */
    void setAttachmentsAndReposition(ImmutableList<ComposerAttachment> attachments, boolean repositionViews) {
        composerModel = composerModel.toBuilder().setPostData(composerModel.postData.toBuilder().setAttachments(attachments).build()).build();
        if (repositionViews) {
            attachmentsView.bind(attachments);
        }
        // The dataset event follows either way, so the post button reflects whether any attachment
        // remains.
        dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
    }

    /**
     * The two photo events only log analytics. Every other event refreshes the post button and the
     * promotion label.
     */
    void dispatchEvent(ComposerEvent event) {
        String sessionId = composerModel.postData.getSessionId();
        switch (event) {
            case ON_PHOTO_AUTO_ENHANCED:
                analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_PHOTO_AUTO_ENHANCED, sessionId);
                break;
            case ON_FIRST_PHOTO_BITMAP_LOADED:
                analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_FIRST_PHOTO_LOADED, sessionId);
                break;
            default:
                updateTitleBar();
                String duration = composerModel.postData.getPromotionDuration();
                TextView promotionView = (TextView) findViewById(R.id.promotion_text);
                // The label shows only once a duration is set, although its text is formatted even
                // while hidden.
                promotionView.setVisibility(duration == null ? View.GONE : View.VISIBLE);
                promotionView.setText(getString(R.string.composer_promotion, composerModel.postData.getPromotionBudget(), duration));
        }
    }

    /**
     * The post button works once the audience is known and the post has something in it.
     */
    void updateTitleBar() {
        // Example: privacy loaded and selectable with no selection yet, text "hi", gives disabled,
        // and it enables once a selection arrives. A fixed audience needs no selection, and a
        // share link alone counts as content.
        findViewById(R.id.composer_post).setEnabled(privacyLoadTracker.isLoaded()
                && (!composerModel.privacyData.isSelectable || composerModel.privacyData.selectablePrivacyData != null)
                && (getContentLength() > 0 || !composerModel.postData.getAttachments().isEmpty() || composerModel.configuration.shareLink != null));
    }

    void updateAlbumView() {
        GraphQLAlbum album = composerModel.postData.getTargetAlbum();
        TextView albumView = (TextView) findViewById(R.id.album_text);
        albumView.setVisibility(album == null ? View.GONE : View.VISIBLE);
        albumView.setText(album == null ? null : getString(R.string.composer_album, album.getName()));
        // Ends by refreshing the privacy views, since an album choice locks the audience selector.
        updatePrivacyViews();
    }

    /**
     * A post into an album takes the album's audience, so the audience can't be chosen then.
     */
    void updatePrivacyViews() {
        // Before the selectable view is inflated there is nothing to lock. PrivacyUpdateHandler
        // calls this again after it binds the view.
        if (selectablePrivacyViewStub.isInflated()) {
            selectablePrivacyViewStub.getView().setEnabled(composerModel.postData.getTargetAlbum() == null);
        }
    }

    private void showOverlay(View content) {
        userInteractionCount++;
        hideKeyboard();
        // Whatever the overlay held is replaced, so only one of the album and publish mode
        // selectors is shown at a time.
        overlay.removeAllViews();
        overlay.addView(content);
        overlay.setVisibility(View.VISIBLE);
    }

    void hideOverlay() {
        // The selector view is dropped on close, and the next opening builds a new one.
        overlay.removeAllViews();
        overlay.setVisibility(View.GONE);
    }

    private void showPromotionDialog() {
        userInteractionCount++;
        // Inflated without a parent and set as the dialog's whole content.
        StoryPromotionView promotionView = (StoryPromotionView) getLayoutInflater().inflate(R.layout.story_promotion_view, null);
        promotionView.setComposerPromotionChangeListener(new PromotionChangeListener(this));
        promotionDialog = new Dialog(getContext());
        promotionDialog.setContentView(promotionView);
        promotionDialog.show();
    }

    private void showDialog(int message, int positive, DialogInterface.OnClickListener positiveListener, int negative, @Nullable DialogInterface.OnClickListener negativeListener) {
        // A null negative listener still lets that button close the dialog.
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }

    void onRetryConfirmed() {
        // Retries only the option fetch; any results still arrive through PrivacyUpdateHandler.
        privacyController.fetchPrivacyOptions();
    }

    void onCancelConfirmed() {
        hideKeyboard();
    }

    /**
     * Hands the post back to the caller: its text, media items, target, audience, album,
     * publish mode and schedule, and promotion.
     */
    void onPostConfirmed() {
        ComposerPostData postData = composerModel.postData;
        // The tracker is marked posted before the activity finishes, so the onPause that follows
        // does not save the text as a draft again.
        composerStateTracker.onComposerPosted();
        draftController.clearDraft();
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_POST, postData.getSessionId());
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        ArrayList<RectF> cropBoxes = new ArrayList<>();
        ArrayList<Integer> autoEnhanceValues = new ArrayList<>();
        // The three lists stay parallel: entry i of the crop boxes and of the enhance values
        // belongs to media item i.
        for (ComposerAttachment attachment : postData.getAttachments()) {
            mediaItems.add(attachment.getMediaItem());
            cropBoxes.add(attachment.getCropBox());
            autoEnhanceValues.add(attachment.getAutoEnhanceValue());
        }
        // May be null, in which case the privacy extra is sent as null.
        SelectablePrivacyData privacy = composerModel.privacyData.selectablePrivacyData;
        // Media items return under the key they arrived under. A missing scheduled time is sent as
        // 0.
        Intent post = new Intent()
                .putExtra("extra_status_text", postData.getStatusText())
                .putParcelableArrayListExtra(EXTRA_MEDIA_ITEMS, mediaItems)
                .putParcelableArrayListExtra("extra_crop_boxes", cropBoxes)
                .putIntegerArrayListExtra("extra_auto_enhance_values", autoEnhanceValues)
                .putExtra("extra_target_id", composerModel.targetData.targetId)
                .putExtra("extra_share_link", composerModel.configuration.shareLink)
                .putExtra("extra_privacy", privacy == null ? null : privacy.selectedPrivacy)
                .putExtra("extra_album", postData.getTargetAlbum())
                .putExtra("extra_publish_mode", postData.getPublishMode())
                .putExtra("extra_scheduled_time", postData.getScheduledTime().or(0L))
                .putExtra("extra_promotion_budget", postData.getPromotionBudget())
                .putExtra("extra_promotion_objective", postData.getPromotionObjective())
                .putExtra("extra_promotion_duration", postData.getPromotionDuration());
        // The keyboard is hidden before finishing so it does not stay open over the caller.
        hideKeyboard();
        getHostActivity().setResult(Activity.RESULT_OK, post);
        getHostActivity().finish();
    }

    private void hideKeyboard() {
        // Uses the status field's window token, so this works only after onViewCreated has set
        // statusView.
        getInputMethodManager().hideSoftInputFromWindow(statusView.getWindowToken(), 0);
        keyboardVisible = false;
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Forwards the share preview's link-added callback to the composer state tracker.
     */
    static class LinkAddedForwarder implements SharePreviewFragment.OnLinkAddedListener {
        final ComposerFragment fragment;

        LinkAddedForwarder(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        public final void onLinkAdded() {
            this.fragment.composerStateTracker.onLinkAdded();
        }
    }

    /**
     * Holds the media items and hands them to the vault data fetcher only when run.
     */
    static class VaultDataFetchRunnable implements Runnable {
        final List<MediaItem> mediaItems;
        final ComposerFragment fragment;

        VaultDataFetchRunnable(ComposerFragment composerFragment, List<MediaItem> mediaItems) {
            this.fragment = composerFragment;
            this.mediaItems = mediaItems;
        }

        @Override
        public void run() {
            // The first run creates the fetcher through the memoized supplier; later runs reuse
            // it.
            this.fragment.vaultDataFetcherLazy.get().fetch(this.mediaItems);
        }
    }

    /**
     * Dialog click handler that proceeds through onPostConfirmed, whatever button index is passed.
     */
    static class PostConfirmListener implements DialogInterface.OnClickListener {
        final ComposerFragment fragment;

        PostConfirmListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.fragment.onPostConfirmed();
        }
    }

    /**
     * Positive handler of the discard dialog. It logs the cancel, marks the session cancelled,
     * clears the draft and returns RESULT_CANCELED.
     */
    static class DiscardConfirmListener implements DialogInterface.OnClickListener {
        final ComposerFragment fragment;

        DiscardConfirmListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Edit sessions with no edits log an edit cancel. Every other cancel logs the full
            // composer snapshot.
            if (this.fragment.composerModel.configuration.composerType != ComposerType.EDIT || this.fragment.hasEdits()) {
                this.fragment.analyticsLogger.logComposerCancelled(this.fragment.composerModel.postData.getSessionId(), this.fragment.getContentLength(), this.fragment.composerModel.targetData.targetId, this.fragment.userInteractionCount, this.fragment.mentionsController.getMentionCount(), this.fragment.composerModel.privacyData.hasPrivacyChanged, this.fragment.composerModel.configuration.composerType, this.fragment.composerModel.postData.getLocationInfo(), this.fragment.composerModel.postData.getMinutiaeObject(), this.fragment.isKeyboardVisible(), this.fragment.stickerController.hasSelectedSticker(), this.fragment.stickerController.getSelectedStickerId(), this.fragment.hasDraft(), this.fragment.composerModel.postData.getTaggedUsers().size(), this.fragment.composerModel.postData.getStatusText().toString());
            } else {
                this.fragment.analyticsLogger.logEditCancelled(this.fragment.composerModel.postData.getSessionId(), this.fragment.composerModel.postData.getTaggedUsers().size(), this.fragment.composerModel.postData.getStatusText().toString(), this.fragment.composerModel.configuration.sourceType);
            }
            // Marked cancelled before finishing, so the onPause that follows skips saving a draft.
            this.fragment.composerStateTracker.onComposerCancelled();
            this.fragment.draftController.clearDraft();
            // An empty media list is still attached under extra_media_items.
            this.fragment.getHostActivity().setResult(Activity.RESULT_CANCELED, new Intent().putParcelableArrayListExtra(ComposerFragment.EXTRA_MEDIA_ITEMS, Lists.newArrayList()));
            dialog.dismiss();
            // Hides the keyboard before the activity closes.
            this.fragment.onCancelConfirmed();
            // The result must be set before finish, or the caller would not receive it.
            this.fragment.getHostActivity().finish();
        }
    }

    /**
     * Dialog handler that only dismisses the dialog and leaves composer state untouched.
     */
    static class DismissDialogListener implements DialogInterface.OnClickListener {
        final ComposerFragment fragment;

        DismissDialogListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Dialog click handler that retries through onRetryConfirmed, ignoring which button was pressed.
     */
    static class PrivacyRetryListener implements DialogInterface.OnClickListener {
        final ComposerFragment fragment;

        PrivacyRetryListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.fragment.onRetryConfirmed();
        }
    }

    /**
     * Receives the promotion chosen in the dialog opened by showPromotionDialog.
     */
    static class PromotionChangeListener implements StoryPromotionView.ComposerPromotionChangeListener {
        final ComposerFragment fragment;

        PromotionChangeListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        /**
         * Closes the promotion dialog, stores the promotion on the post data, then notifies listeners.
         */
        public final void onPromotionChanged(int objective, long budget, String duration) {
            this.fragment.promotionDialog.dismiss();
            // setPromotion takes budget before objective, the reverse of this callback's argument
            // order.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setPromotion(budget, objective, duration).build()).build();
            // The dataset event makes the promotion label show the new budget and duration.
            this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
        }
    }

    /**
     * Routes attachment view callbacks into the fragment. List changes go through setAttachments
     * or setAttachmentsAndReposition, which also fire the dataset event.
     */
    static class AttachmentsEventListener implements AttachmentsViewEventListener {
        final ComposerFragment fragment;

        AttachmentsEventListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        public final void onFaceBoxTapped(ComposerAttachment photoAttachment, @Nullable FaceBox faceBox) {
            this.fragment.handleFaceBoxTap(photoAttachment, faceBox);
        }

        public final void onAttachmentMoved(int fromPos, int toPos) {
            // Works on a mutable copy. The model only ever receives an ImmutableList through
            // setAttachments.
            List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
            // Removing first means toPos indexes the shortened list. For example, moving 0 to 2 in
            // [A,B,C] gives [B,C,A]. Out-of-range positions throw.
            attachments.add(toPos, attachments.remove(fromPos));
            this.fragment.setAttachments(ImmutableList.copyOf(attachments));
        }

        public final void onAttachmentRemoved(ComposerAttachment photoAttachment) {
            MediaItem mediaItem = photoAttachment.getMediaItem();
            // Attachments without a media item skip analytics. Only photos and videos are logged.
            if (mediaItem != null) {
                switch (mediaItem.getType()) {
                    case PHOTO:
                        this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_PHOTO, this.fragment.composerModel.postData.getSessionId());
                        break;
                    case VIDEO:
                        this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_REMOVE_VIDEO, this.fragment.composerModel.postData.getSessionId());
                        break;
                    default:
                        break;
                }
            }
            List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
            // Remove the list entry that holds the same media item
            for (ComposerAttachment attachment : attachments) {
                // The passed attachment is swapped for the list's own entry with a matching media id,
                // so remove finds that entry. Entries without a media item match by instance only.
                if (mediaItem != null && attachment.getMediaItem() != null && attachment.getMediaItem().getMediaId() == mediaItem.getMediaId()) {
                    photoAttachment = attachment;
                    break;
                }
            }
            // If no id matched, the passed instance itself is removed. If it is absent too, the list
            // is unchanged.
            attachments.remove(photoAttachment);
            this.fragment.setAttachments(ImmutableList.copyOf(attachments));
        }

        public final void onAttachmentUpdated(int index, ComposerAttachment photoAttachment) {
            updateAttachment(index, photoAttachment, true);
        }

        /**
         * Replaces the entry at index. onAttachmentUpdated always passes true for
         * repositionEdgePinchers.
         */
        public final void updateAttachment(int index, ComposerAttachment photoAttachment, boolean repositionEdgePinchers) {
            List<ComposerAttachment> attachments = Lists.newArrayList(this.fragment.composerModel.postData.getAttachments());
            // set throws for an index outside the list, and the list size stays the same.
            attachments.set(index, photoAttachment);
            this.fragment.setAttachmentsAndReposition(ImmutableList.copyOf(attachments), repositionEdgePinchers);
        }

        public final void onAttachmentsViewTapped() {
            this.fragment.handleAttachmentsViewTap();
        }

        public final void onPhotoAutoEnhanced() {
            // Only logged; the post data is not changed.
            this.fragment.dispatchEvent(ComposerEvent.ON_PHOTO_AUTO_ENHANCED);
        }

        public final void onFirstPhotoBitmapLoaded() {
            this.fragment.dispatchEvent(ComposerEvent.ON_FIRST_PHOTO_BITMAP_LOADED);
        }
    }

    /**
     * Applies each privacy result from the controller: it marks privacy loaded, records whether
     * the audience changed, stores the data and shows the selectable or fixed view.
     */
    static class PrivacyUpdateHandler implements ComposerPrivacyControllerImpl.PrivacyUpdatedHandler {
        final ComposerFragment fragment;

        PrivacyUpdateHandler(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public final void onPrivacyUpdated(ComposerPrivacyData newPrivacyData) {
            // Privacy is marked loaded before the model is rebuilt.
            this.fragment.privacyLoadTracker.markLoaded();
            ComposerModel.Builder modelBuilder = this.fragment.composerModel.toBuilder();
            modelBuilder.setPrivacyData(newPrivacyData).build();
            // The changed flag is only ever set to true here and never cleared, so one differing
            // update keeps it true.
            if (ComposerFragment.isPrivacyChanged(this.fragment.composerModel.privacyData.selectablePrivacyData, newPrivacyData.selectablePrivacyData)) {
                modelBuilder.setPrivacyChanged(true);
            }
            // Privacy-ready is logged only when the new data is selectable and the previous model was
            // selectable.
            if (!(newPrivacyData.selectablePrivacyData == null || !this.fragment.composerModel.privacyData.isSelectable)) {
                this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_PRIVACY_READY, this.fragment.composerModel.postData.getSessionId());
            }
            // Until this assignment, composerModel still holds the previous privacy data that the
            // checks above read.
            this.fragment.composerModel = modelBuilder.build();
            if (this.fragment.composerModel.privacyData.isPrivacyVisible) {
                this.fragment.privacyContainer.setVisibility(View.VISIBLE);
                // With no selection, the selectable view is shown when selectable, otherwise the fixed
                // view if fixed data exists. With neither, the views are left as they are.
                if (this.fragment.composerModel.privacyData.selectablePrivacyData == null || this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy == null) {
                    if (this.fragment.composerModel.privacyData.isSelectable) {
                        this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
                        // The other view is hidden only when its stub is already inflated.
                        if (this.fragment.fixedPrivacyViewStub.isInflated()) {
                            this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.GONE);
                        }
                        this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyHost(), this.fragment.composerModel.privacyData);
                    } else if (this.fragment.composerModel.privacyData.fixedPrivacyData != null) {
                        if (this.fragment.selectablePrivacyViewStub.isInflated()) {
                            this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.GONE);
                        }
                        this.fragment.fixedPrivacyViewStub.getView().setVisibility(View.VISIBLE);
                        this.fragment.fixedPrivacyViewStub.getView().bind(this.fragment.composerModel.privacyData.fixedPrivacyData);
                    }
                } else {
                    this.fragment.selectablePrivacyViewStub.getView().setVisibility(View.VISIBLE);
                    this.fragment.selectablePrivacyViewStub.getView().bind(this.fragment.getPrivacyHost(), this.fragment.composerModel.privacyData);
                    // A pending privacy educator is dismissed and notified only once a selection
                    // exists.
                    if (this.fragment.privacyEducatorPending) {
                        this.fragment.dismissPrivacyEducator();
                        this.fragment.privacyEducatorController.onPrivacyLoaded();
                    }
                    // Once a selection exists, the model's privacy data is replaced by data derived
                    // from selectablePrivacyData.
                    this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPrivacyData(this.fragment.composerModel.privacyData.selectablePrivacyData.toPrivacyData()).build();
                }
                // Refreshes the post button now that privacy is loaded, and locks the selector if
                // an album is already set.
                this.fragment.updateTitleBar();
                this.fragment.updatePrivacyViews();
                this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
                return;
            }
            // When privacy is not visible, the container is hidden and no title bar update, view
            // update or dataset event follows.
            this.fragment.privacyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The controller calls onAlbumSelected and then onAlbumSelectorClosed, so the overlay closes
     * after the album has been stored.
     */
    static class AlbumSelectorListener implements AlbumSelectorController.AlbumSelectorCallback {
        final ComposerFragment fragment;

        AlbumSelectorListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        @Override
        public final void onAlbumSelected(GraphQLAlbum album) {
            // Stores the album on the post data, refreshes the album view, then notifies listeners.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setTargetAlbum(album).build()).build();
            this.fragment.updateAlbumView();
            this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
        }

        /**
         * Closing the selector only hides the overlay. Any selected album stays on the model.
         */
        public final void onAlbumSelectorClosed() {
            this.fragment.hideOverlay();
        }
    }

    /**
     * Receives the publish mode selector's choice and its close; both arrive from the overlay
     * opened by the schedule button.
     */
    static class PublishModeListener implements PublishModeSelector.PublishModeSelectorCallback {
        final ComposerFragment fragment;

        PublishModeListener(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        public final void onPublishModeSelected(PublishMode desiredPublishMode, long scheduledTime, String scheduledTimeString) {
            // Updates only when the mode differs or a stored scheduled time differs. With the same
            // mode and no stored time, a new time is ignored.
            if (this.fragment.composerModel.postData.getPublishMode() != desiredPublishMode || (this.fragment.composerModel.postData.getScheduledTime().isPresent() && this.fragment.composerModel.postData.getScheduledTime().get() != scheduledTime)) {
                // setScheduledTime receives whether the mode is SCHEDULE_POST along with the time.
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setPostData(this.fragment.composerModel.postData.toBuilder().setPublishMode(desiredPublishMode).setScheduledTime(desiredPublishMode == PublishMode.SCHEDULE_POST, scheduledTime).build()).build();
                TextView scheduleInfoView = (TextView) this.fragment.findViewById(R.id.schedule_post_text);
                // The schedule label shows the supplied text only in SCHEDULE_POST mode. Otherwise it
                // is hidden.
                if (desiredPublishMode == PublishMode.SCHEDULE_POST) {
                    scheduleInfoView.setVisibility(View.VISIBLE);
                    scheduleInfoView.setText(scheduledTimeString);
                } else {
                    scheduleInfoView.setVisibility(View.GONE);
                }
                this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
            }
        }

        public final void onPublishModeSelectorClosed() {
            // Closing hides the overlay without changing the stored mode or time.
            this.fragment.hideOverlay();
        }
    }

    /**
     * Supplies the minutiae NUX bubble controller with composer state, read from the fragment's
     * current model on every call.
     */
    static class MinutiaeNuxDataProvider implements MinutiaeNuxBubbleInterstitialController.DataProvider {
        final ComposerFragment fragment;

        MinutiaeNuxDataProvider(ComposerFragment composerFragment) {
            this.fragment = composerFragment;
        }

        public final boolean isShareComposer() {
            return this.fragment.composerModel.configuration.composerType == ComposerType.SHARE;
        }

        public final boolean isMinutiaeEnabled() {
            return this.fragment.isMinutiaeEnabled();
        }

        public final String getSessionId() {
            return this.fragment.composerModel.postData.getSessionId();
        }
    }
}
