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
import com.facebook.composer.privacy.SelectablePrivacyData;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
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

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The composer: the post's text and attachments, its audience, album, publish mode and
 * promotion. Each change replaces the model; the parts report through the numbered handlers.
 * Opened with the configuration under "extra_composer_configuration" and the media items to
 * attach under "extra_media_items"; hands the post or the cancel back as the activity's result.
 */
public class ComposerFragment extends FbFragment {
    public static final String EXTRA_CONFIGURATION = "extra_composer_configuration";
    public static final String EXTRA_MEDIA_ITEMS = "extra_media_items";

    ComposerModel composerModel;
    ComposerAnalyticsLogger analyticsLogger;
    ComposerStateTracker composerStateTracker;
    DraftController draftController;
    MentionsController mentionsController;
    final StickerController stickerController = new StickerController();
    final PrivacyLoadTracker privacyLoadTracker = new PrivacyLoadTracker();
    PrivacyEducatorController privacyEducatorController;
    boolean privacyEducatorPending;
    int userInteractionCount;
    Supplier<VaultDataFetcher> vaultDataFetcherLazy;
    View privacyContainer;
    ViewStubHolder<SelectablePrivacyView> selectablePrivacyViewStub;
    ViewStubHolder<FixedPrivacyView> fixedPrivacyViewStub;
    Dialog promotionDialog;
    private FbInjector injector;
    private ComposerPostData initialPostData;
    private ComposerPrivacyControllerImpl privacyController;
    private ComposerAttachmentsView attachmentsView;
    private EditText statusView;
    private ViewGroup overlay;
    private boolean keyboardVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector = FbInjector.get(getContext());
        analyticsLogger = ComposerAnalyticsLogger.getInstance(injector);
        draftController = new DraftController(getContext());
        privacyEducatorController = new PrivacyEducatorController(getContext());
        vaultDataFetcherLazy = Suppliers.memoize(() -> new VaultDataFetcher(injector));
        ComposerConfiguration configuration = (ComposerConfiguration) getArguments().getSerializable(EXTRA_CONFIGURATION);
        ImmutableList.Builder<ComposerAttachment> attachments = ImmutableList.builder();
        for (MediaItem mediaItem : getMediaItems()) {
            attachments.add(new ComposerAttachment(mediaItem));
        }
        String draft = draftController.getDraft();
        initialPostData = new ComposerPostData.Builder()
                .setSessionId(UUID.randomUUID().toString())
                .setStatusText(draft == null || configuration.composerType == ComposerType.EDIT ? "" : draft)
                .setAttachments(attachments.build())
                .build();
        composerModel = new ComposerModel(configuration, initialPostData);
        composerStateTracker = new ComposerStateTracker(analyticsLogger, initialPostData.getSessionId());
    }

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
        if (childFragment instanceof SharePreviewFragment) {
            ((SharePreviewFragment) childFragment).setOnLinkAddedListener(new ComposerFragment$67(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        overlay = view.findViewById(R.id.composer_overlay);
        statusView = view.findViewById(R.id.composer_status);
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
                userInteractionCount++;
                composerModel = composerModel.toBuilder().setPostData(composerModel.postData.toBuilder().setStatusText(s.toString()).build()).build();
                dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
            }
        });
        mentionsController = new MentionsController(statusView);
        attachmentsView = view.findViewById(R.id.composer_attachments);
        attachmentsView.setEventListener(new ComposerFragment$76(this));
        attachmentsView.bind(composerModel.postData.getAttachments());
        view.findViewById(R.id.composer_cancel).setOnClickListener(v -> showDialog(R.string.composer_discard_message, R.string.composer_discard, new ComposerFragment$71(this), R.string.composer_keep_editing, new ComposerFragment$73(this)));
        view.findViewById(R.id.composer_post).setOnClickListener(v -> showDialog(R.string.composer_post_message, R.string.composer_post, new ComposerFragment$70(this), R.string.composer_keep_editing, null));
        view.findViewById(R.id.composer_album).setOnClickListener(v -> showOverlay(new AlbumSelectorController(injector, new ComposerFragment$78(this)).createSelectorView(getContext(), composerModel.targetData.targetId)));
        view.findViewById(R.id.composer_schedule).setOnClickListener(v -> {
            PublishModeSelector selector = (PublishModeSelector) getLayoutInflater().inflate(R.layout.publish_mode_selector, overlay, false);
            selector.setCallback(new ComposerFragment$79(this));
            showOverlay(selector);
        });
        view.findViewById(R.id.composer_promote).setOnClickListener(v -> showPromotionDialog());
        privacyContainer = view.findViewById(R.id.privacy_container);
        selectablePrivacyViewStub = new ViewStubHolder<>((ViewStub) view.findViewById(R.id.selectable_privacy_stub));
        fixedPrivacyViewStub = new ViewStubHolder<>((ViewStub) view.findViewById(R.id.fixed_privacy_stub));
        if (composerModel.targetData.targetType == ComposerTargetData.TargetType.UNDIRECTED && privacyEducatorController.shouldShowEducator()) {
            privacyEducatorPending = true;
            view.findViewById(R.id.privacy_educator).setVisibility(View.VISIBLE);
        }
        privacyController = new ComposerPrivacyControllerImpl(injector, new ComposerFragment$77(this), () -> showDialog(R.string.composer_privacy_failed, R.string.composer_retry, new ComposerFragment$74(this), R.string.composer_keep_editing, null));
        privacyController.start(composerModel.targetData);
        String shareLink = composerModel.configuration.shareLink;
        if (shareLink != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.share_preview_container, SharePreviewFragment.create(shareLink)).commitNow();
        }
        new MinutiaeNuxBubbleInterstitialController(new ComposerFragment$8(this), analyticsLogger).maybeShow(view.findViewById(R.id.minutiae_nux));
        ArrayList<MediaItem> mediaItems = getMediaItems();
        if (!mediaItems.isEmpty()) {
            view.post(new ComposerFragment$68(this, mediaItems));
        }
        statusView.requestFocus();
        getInputMethodManager().showSoftInput(statusView, 0);
        keyboardVisible = true;
        updateTitleBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!composerStateTracker.isFinished() && composerModel.configuration.composerType != ComposerType.EDIT) {
            draftController.saveDraft(composerModel.postData.getStatusText());
        }
    }

    Activity getHostActivity() {
        return getActivity();
    }

    SelectablePrivacyView.PrivacyHost getPrivacyHost() {
        return privacy -> {
            userInteractionCount++;
            privacyController.selectPrivacy(privacy);
        };
    }

    /**
     * Whether the person changed an audience that was already chosen.
     */
    static boolean isPrivacyChanged(@Nullable SelectablePrivacyData oldData, @Nullable SelectablePrivacyData newData) {
        return oldData != null && oldData.selectedPrivacy != null && newData != null && !oldData.selectedPrivacy.equals(newData.selectedPrivacy);
    }

    int getContentLength() {
        return composerModel.postData.getStatusText().length();
    }

    /**
     * Whether the text or the attachments differ from those the composer opened with.
     */
    boolean hasEdits() {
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
        privacyEducatorPending = false;
        findViewById(R.id.privacy_educator).setVisibility(View.GONE);
    }

    void handleAttachmentsViewTap() {
        userInteractionCount++;
        hideKeyboard();
    }

    void handleFaceBoxTap(ComposerAttachment photoAttachment, @Nullable FaceBox faceBox) {
        userInteractionCount++;
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_FACEBOX_TAPPED, composerModel.postData.getSessionId());
        hideKeyboard();
    }

    void setAttachments(ImmutableList<ComposerAttachment> attachments) {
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
        dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
    }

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
                promotionView.setVisibility(duration == null ? View.GONE : View.VISIBLE);
                promotionView.setText(getString(R.string.composer_promotion, composerModel.postData.getPromotionBudget(), duration));
        }
    }

    /**
     * The post button works once the audience is known and the post has something in it.
     */
    void updateTitleBar() {
        findViewById(R.id.composer_post).setEnabled(privacyLoadTracker.isLoaded()
                && (!composerModel.privacyData.isSelectable || composerModel.privacyData.selectablePrivacyData != null)
                && (getContentLength() > 0 || !composerModel.postData.getAttachments().isEmpty() || composerModel.configuration.shareLink != null));
    }

    void updateAlbumView() {
        GraphQLAlbum album = composerModel.postData.getTargetAlbum();
        TextView albumView = (TextView) findViewById(R.id.album_text);
        albumView.setVisibility(album == null ? View.GONE : View.VISIBLE);
        albumView.setText(album == null ? null : getString(R.string.composer_album, album.getName()));
        updatePrivacyViews();
    }

    /**
     * A post into an album takes the album's audience, so the audience can't be chosen then.
     */
    void updatePrivacyViews() {
        if (selectablePrivacyViewStub.isInflated()) {
            selectablePrivacyViewStub.getView().setEnabled(composerModel.postData.getTargetAlbum() == null);
        }
    }

    private void showOverlay(View content) {
        userInteractionCount++;
        hideKeyboard();
        overlay.removeAllViews();
        overlay.addView(content);
        overlay.setVisibility(View.VISIBLE);
    }

    void hideOverlay() {
        overlay.removeAllViews();
        overlay.setVisibility(View.GONE);
    }

    private void showPromotionDialog() {
        userInteractionCount++;
        StoryPromotionView promotionView = (StoryPromotionView) getLayoutInflater().inflate(R.layout.story_promotion_view, null);
        promotionView.setComposerPromotionChangeListener(new ComposerFragment$75(this));
        promotionDialog = new Dialog(getContext());
        promotionDialog.setContentView(promotionView);
        promotionDialog.show();
    }

    private void showDialog(int message, int positive, DialogInterface.OnClickListener positiveListener, int negative, @Nullable DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(positive, positiveListener).setNegativeButton(negative, negativeListener).show();
    }

    void onRetryConfirmed() {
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
        composerStateTracker.onComposerPosted();
        draftController.clearDraft();
        analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_POST, postData.getSessionId());
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        ArrayList<RectF> cropBoxes = new ArrayList<>();
        ArrayList<Integer> autoEnhanceValues = new ArrayList<>();
        for (ComposerAttachment attachment : postData.getAttachments()) {
            mediaItems.add(attachment.getMediaItem());
            cropBoxes.add(attachment.getCropBox());
            autoEnhanceValues.add(attachment.getAutoEnhanceValue());
        }
        SelectablePrivacyData privacy = composerModel.privacyData.selectablePrivacyData;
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
        hideKeyboard();
        getHostActivity().setResult(Activity.RESULT_OK, post);
        getHostActivity().finish();
    }

    private void hideKeyboard() {
        getInputMethodManager().hideSoftInputFromWindow(statusView.getWindowToken(), 0);
        keyboardVisible = false;
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
