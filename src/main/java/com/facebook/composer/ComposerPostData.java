/*
 * Fields are set only through Builder, which works on its own private instance and hands out
 * clones, so a built instance is not changed afterwards; toBuilder starts from a clone of this
 * one.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.graphql.model.GraphQLAlbum;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What the post holds: its text and attachments, album, publish mode and schedule, and
 * promotion, within one composer session. Changed only through a builder copy. The tagged
 * people, location and minutiae are read here; their pickers are not part of this app.
 */
public final class ComposerPostData implements Cloneable {
    /**
     * No default: sessionId stays null until a builder sets it.
     */
    private String sessionId;
    /**
     * Defaults describe an empty post: no text, no attachments or tagged users, normal publishing,
     * no schedule and no promotion, with budget and objective at zero.
     */
    private String statusText = "";
    private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
    private ImmutableList<Long> taggedUsers = ImmutableList.of();
    @Nullable
    private String locationInfo;
    @Nullable
    private String minutiaeObject;
    @Nullable
    private GraphQLAlbum targetAlbum;
    private PublishMode publishMode = PublishMode.NORMAL;
    private Optional<Long> scheduledTime = Optional.absent();
    private long promotionBudget;
    private int promotionObjective;
    @Nullable
    private String promotionDuration;

    public String getSessionId() {
        return sessionId;
    }

    public String getStatusText() {
        return statusText;
    }

    public ImmutableList<ComposerAttachment> getAttachments() {
        return attachments;
    }

    public ImmutableList<Long> getTaggedUsers() {
        return taggedUsers;
    }

    @Nullable
    public String getLocationInfo() {
        return locationInfo;
    }

    @Nullable
    public String getMinutiaeObject() {
        return minutiaeObject;
    }

    @Nullable
    public GraphQLAlbum getTargetAlbum() {
        return targetAlbum;
    }

    public PublishMode getPublishMode() {
        return publishMode;
    }

    public Optional<Long> getScheduledTime() {
        return scheduledTime;
    }

    public long getPromotionBudget() {
        return promotionBudget;
    }

    public int getPromotionObjective() {
        return promotionObjective;
    }

    /**
     * The promotion's duration, or null when the post is not promoted.
     */
    @Nullable
    public String getPromotionDuration() {
        return promotionDuration;
    }

    /**
     * The builder edits a clone, so setters called on it never reach this instance.
     */
    public Builder toBuilder() {
        return new Builder(copy());
    }

    /**
     * Object.clone copies field references only; the lists are immutable and so can be shared,
     * while the album object is shared between the copies. The class is Cloneable, so the catch
     * cannot be reached.
     */
    private ComposerPostData copy() {
        try {
            return (ComposerPostData) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static final class Builder {
        private final ComposerPostData data;

        public Builder() {
            // A fresh builder starts from the field defaults above.
            this(new ComposerPostData());
        }

        private Builder(ComposerPostData data) {
            this.data = data;
        }

        public Builder setSessionId(String sessionId) {
            data.sessionId = sessionId;
            return this;
        }

        public Builder setStatusText(String statusText) {
            data.statusText = statusText;
            return this;
        }

        public Builder setAttachments(ImmutableList<ComposerAttachment> attachments) {
            data.attachments = attachments;
            return this;
        }

        public Builder setTargetAlbum(@Nullable GraphQLAlbum targetAlbum) {
            data.targetAlbum = targetAlbum;
            return this;
        }

        public Builder setPublishMode(PublishMode publishMode) {
            data.publishMode = publishMode;
            return this;
        }

        /**
         * Keeps the time only for a scheduled post.
         */
        public Builder setScheduledTime(boolean isScheduled, long scheduledTime) {
            // For example setScheduledTime(false, 1700) leaves the time absent and drops 1700;
            // with true it becomes Optional.of(1700).
            data.scheduledTime = isScheduled ? Optional.of(scheduledTime) : Optional.<Long>absent();
            return this;
        }

        /**
         * The three promotion values are always replaced together.
         */
        public Builder setPromotion(long budget, int objective, String duration) {
            data.promotionBudget = budget;
            data.promotionObjective = objective;
            data.promotionDuration = duration;
            return this;
        }

        public ComposerPostData build() {
            // Returns a clone, so the builder can keep setting values without altering instances
            // it has already built.
            return data.copy();
        }
    }
}
