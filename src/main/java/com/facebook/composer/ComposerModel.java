package com.facebook.composer;

import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.ipc.composer.model.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerTargetData;

/**
 * The composer's whole state: how it was opened, the post, its target and its audience. A new
 * model replaces the old one on each change.
 */
public final class ComposerModel {
    public final ComposerConfiguration configuration;
    public final ComposerPostData postData;
    public final ComposerTargetData targetData;
    public final ComposerPrivacyData privacyData;

    /**
     * A new session's model: the target is the configuration's and the audience is not known yet.
     */
    public ComposerModel(ComposerConfiguration configuration, ComposerPostData postData) {
        this(configuration, postData, configuration.initialTargetData, new ComposerPrivacyData(false, false, null, null, false));
    }

    private ComposerModel(ComposerConfiguration configuration, ComposerPostData postData, ComposerTargetData targetData, ComposerPrivacyData privacyData) {
        this.configuration = configuration;
        this.postData = postData;
        this.targetData = targetData;
        this.privacyData = privacyData;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final ComposerModel model;
        private ComposerPostData postData;
        private ComposerPrivacyData privacyData;
        private boolean privacyChanged;

        private Builder(ComposerModel model) {
            this.model = model;
            this.postData = model.postData;
            this.privacyData = model.privacyData;
            this.privacyChanged = model.privacyData.hasPrivacyChanged;
        }

        public Builder setPostData(ComposerPostData postData) {
            this.postData = postData;
            return this;
        }

        /**
         * Takes the new audience; whether the person changed it stays as this model had it.
         */
        public Builder setPrivacyData(ComposerPrivacyData privacyData) {
            this.privacyData = privacyData;
            return this;
        }

        public Builder setPrivacyChanged(boolean privacyChanged) {
            this.privacyChanged = privacyChanged;
            return this;
        }

        public ComposerModel build() {
            ComposerPrivacyData p = privacyData;
            return new ComposerModel(model.configuration, postData, model.targetData,
                    new ComposerPrivacyData(p.isPrivacyVisible, p.isSelectable, p.selectablePrivacyData, p.fixedPrivacyData, privacyChanged));
        }
    }
}
