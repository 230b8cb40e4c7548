/*
 * Prepares and binds one inline comment row inside a feed story. prepare reads the comment
 * engagement experiment config, builds the click listeners and an optional flyout click binder,
 * and turns the comment into author, position and body text. The body is either linkified or
 * plain, sized from a dimension resource, and may be truncated with a see-more link. bind pushes
 * these precomputed values onto an InlineCommentView and unbind detaches the click handlers, so
 * prepare must run before bind. The expanded flag is shared with SeeMoreClickListener: once a
 * click sets it, later binds show fullBodyText instead of the truncated body.
 */
package com.facebook.feed.rows.sections.comments;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewParent;

import com.facebook.R;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.abtest.CommentEngagementExperiment;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.ui.FeedStoryMessageFlyoutClickWithPositionListener;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ui.clickwithpositionlistener.ClickWithPositionListenerBinder;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

class InlineCommentPartDefinition$InlineCommentsBinder extends BaseBinder<InlineCommentView> {
    /**
     * Supplies the injected helpers this binder reads: the experiment controller and config key,
     * the linkify and text span helpers, the context and the flyout listener provider.
     */
    final InlineCommentPartDefinition definition;
    private GraphQLStory story;
    /**
     * Package-visible so SeeMoreClickListener can read it on click.
     */
    CharSequence fullBodyText;
    private GraphQLComment comment;
    private int maxLines;
    private CharSequence bodyText;
    private CharSequence authorText;
    private CharSequence positionText;
    private ClickWithPositionListenerBinder clickBinder;
    private Uri profilePictureUri;
    private int fontSize;
    private boolean hasInteractiveBody;
    /**
     * Set only by SeeMoreClickListener and never reset here, so an expanded comment stays expanded
     * on every later bind of this binder.
     */
    boolean expanded = false;
    private View.OnClickListener bodyClickListener;
    private View.OnClickListener profileClickListener;

    InlineCommentPartDefinition$InlineCommentsBinder(InlineCommentPartDefinition inlineCommentPartDefinition, InlineCommentData inlineCommentData) {
        this.definition = inlineCommentPartDefinition;
        this.story = inlineCommentData.story;
        this.comment = inlineCommentData.comment;
    }

    @Override
    public final void unbind(InlineCommentView inlineCommentView) {
        if (this.clickBinder != null) {
            // The view chosen must match the one bind attached to: the body view when the body is
            // interactive, otherwise the whole row.
            View bodyView = this.hasInteractiveBody ? inlineCommentView.getBodyView() : inlineCommentView;
            ClickWithPositionListenerBinder.detachFrom(bodyView);
        }
        inlineCommentView.setProfilePictureClickListener(null);
    }

    @Override
    public final void bind(InlineCommentView inlineCommentView) {
        inlineCommentView.setFontSize(this.fontSize);
        inlineCommentView.setAuthorText(this.authorText);
        inlineCommentView.setPositionText(this.positionText);
        inlineCommentView.setBodyText(this.expanded ? this.fullBodyText : this.bodyText);
        // A max line count of 0 means the body is not limited
        inlineCommentView.setMaxLines(this.maxLines == 0 ? Integer.MAX_VALUE : this.maxLines);
        // prepare fills profilePictureUri under this same check, so it is set whenever this branch
        // runs.
        if (this.comment.getAuthor().getProfilePicture() != null) {
            inlineCommentView.setProfilePictureUri(this.profilePictureUri);
            // With an interactive body a picture tap opens the author's profile; otherwise picture
            // clicks are turned off.
            if (this.hasInteractiveBody) {
                inlineCommentView.setProfilePictureClickListener(this.profileClickListener);
            } else {
                inlineCommentView.disableProfilePictureClick();
            }
        }
        if (this.clickBinder != null) {
            View bodyView = this.hasInteractiveBody ? inlineCommentView.getBodyView() : inlineCommentView;
            this.clickBinder.attachTo(bodyView);
        }
    }

    @Nullable
    static InlineCommentView findInlineCommentView(View bodyView) {
        ViewParent currentView = bodyView.getParent();
        while (currentView != null) {
            if (currentView instanceof InlineCommentView) {
                return (InlineCommentView) currentView;
            }
            currentView = currentView.getParent();
        }
        return null;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // The config drives font size, max lines, interactive body, flyout, see-more length and
        // label, and whether the position line shows.
        CommentEngagementExperiment.Config config = (CommentEngagementExperiment.Config) this.definition.experimentController.getConfig(this.definition.commentEngagementExperiment);
        // Listeners are built before the text because truncateWithSeeMore below attaches
        // bodyClickListener to the see-more link.
        this.bodyClickListener = createBodyClickListener();
        this.profileClickListener = createProfileClickListener();
        this.clickBinder = createClickBinder(config);
        this.fontSize = config.getFontSize();
        this.maxLines = config.getMaxLines();
        this.hasInteractiveBody = config.isInteractiveBodyEnabled();
        ArrayNode trackingCodes = this.story.getTrackingCodes();
        LinkifyUtil linkifyUtil = this.definition.linkifyUtil;
        CharSequence text = "";
        // Interactive bodies are linkified with the story's tracking codes; otherwise the raw text
        // is used, falling back to "" when the body or its text is null.
        if (this.hasInteractiveBody) {
            text = LinkifyUtil.toDisplayText(linkifyUtil.linkifyText(this.comment.getBody(), true, trackingCodes));
        } else {
            GraphQLTextWithEntities body = this.comment.getBody();
            if (body != null && body.getText() != null) {
                text = body.getText();
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Applies one text size, taken from the inline comment dimension resource, to the whole
        // body.
        this.definition.textSpanHelper.applyTextSize(spannableStringBuilder, this.definition.context.getResources().getDimensionPixelSize(R.dimen.feed_inline_comment_text_size));
        this.authorText = linkifyUtil.linkifyProfileName(LinkifyUtil.toLinkableEntity(this.comment.getAuthor()), trackingCodes, R.color.feed_feedback_text_color);
        this.positionText = buildPositionText(config);
        // The see-more label is an empty string when the config turns it off; the result may be
        // null, which the choice below handles.
        Spannable truncatedBody = linkifyUtil.truncateWithSeeMore(spannableStringBuilder, this.bodyClickListener, config.getSeeMoreLength(), config.shouldShowSeeMore() ? this.definition.context.getResources().getString(R.string.feed_see_more) : "");
        this.fullBodyText = spannableStringBuilder;
        // The truncated body is only used when the line count is unlimited
        this.bodyText = (truncatedBody == null || this.maxLines != 0) ? spannableStringBuilder : truncatedBody;
        if (this.comment.getAuthor().getProfilePicture() != null) {
            this.profilePictureUri = Uri.parse(this.comment.getAuthor().getProfilePicture().getUri());
        }
    }

    private CharSequence buildPositionText(CommentEngagementExperiment.Config config) {
        // Shows position only when it is known (non-zero), the story does not have exactly one
        // comment, the config allows it and ordering is not ranked. Example: position 3 of 10
        // comments formats the resource string with 3 and 10; a count of 1 gives "".
        return this.comment.getApproximatePosition() != 0 && this.story.getCommentsCount() != 1 && config.shouldShowPosition() && !isRankedOrder()
                ? this.definition.context.getString(R.string.feed_inline_comments_position, this.comment.getApproximatePosition(), this.story.getCommentsCount())
                : "";
    }

    private boolean isRankedOrder() {
        // True when the feedback's default ordering equals the ranked or threaded chronological
        // name, ignoring case; a missing feedback or a null ordering gives false.
        if (this.story.getFeedback() != null) {
            String defaultCommentOrdering = this.story.getFeedback().getDefaultCommentOrdering();
            if (CommentOrderType.RANKED_ORDER.toString.equalsIgnoreCase(defaultCommentOrdering) || CommentOrderType.THREADED_CHRONOLOGICAL_ORDER.toString.equalsIgnoreCase(defaultCommentOrdering)) {
                return true;
            }
        }
        return false;
    }

    private View.OnClickListener createBodyClickListener() {
        return new SeeMoreClickListener(this);
    }

    private View.OnClickListener createProfileClickListener() {
        GraphQLProfile profile = this.comment.getAuthor().toProfile();
        return new AuthorClickListener(this, profile);
    }

    @Nullable
    private ClickWithPositionListenerBinder createClickBinder(CommentEngagementExperiment.Config config) {
        // A null binder makes bind and unbind skip attaching and detaching.
        if (!config.isFlyoutEnabled()) {
            return null;
        }
        // Each prepare takes a fresh listener from the provider and points it at this story with
        // the news feed render context.
        FeedStoryMessageFlyoutClickWithPositionListener feedStoryMessageFlyoutClickWithPositionListener = this.definition.flyoutClickListenerProvider.get();
        feedStoryMessageFlyoutClickWithPositionListener.setStory(this.story, StoryRenderContext.NEWSFEED);
        return new ClickWithPositionListenerBinder(feedStoryMessageFlyoutClickWithPositionListener);
    }

    /**
     * See-more: shows the whole body from then on, on this row's view at once.
     */
    static class SeeMoreClickListener implements View.OnClickListener {
        final InlineCommentPartDefinition$InlineCommentsBinder binder;

        SeeMoreClickListener(InlineCommentPartDefinition$InlineCommentsBinder inlineCommentsBinder) {
            this.binder = inlineCommentsBinder;
        }

        @Override
        public void onClick(View bodyView) {
            // Set before updating the view so any later rebind also shows the full text.
            this.binder.expanded = true;
            // Updates the row already on screen directly; if no InlineCommentView is above the
            // clicked view, only the flag changes.
            InlineCommentView inlineCommentView = InlineCommentPartDefinition$InlineCommentsBinder.findInlineCommentView(bodyView);
            if (inlineCommentView != null) {
                inlineCommentView.setBodyText(this.binder.fullBodyText);
            }
        }
    }

    /**
     * Opens the comment author's profile.
     */
    static class AuthorClickListener implements View.OnClickListener {
        final InlineCommentPartDefinition$InlineCommentsBinder binder;
        final GraphQLProfile profile;

        AuthorClickListener(InlineCommentPartDefinition$InlineCommentsBinder inlineCommentsBinder, GraphQLProfile profile) {
            this.binder = inlineCommentsBinder;
            this.profile = profile;
        }

        @Override
        public void onClick(View view) {
            // Uses the clicked view's context to start the profile navigation.
            LinkifyUtil.openProfile(view.getContext(), this.profile);
        }
    }
}
