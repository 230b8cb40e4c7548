/*
 * Holds the audience choices from the server and the chosen one; toPrivacyData wraps them as a
 * visible, selectable audience.
 */
package com.facebook.composer.privacy;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The audiences the person may choose from, and the chosen one.
 */
public final class SelectablePrivacyData {
    public final ImmutableList<String> options;
    @Nullable
    public final String selectedPrivacy;

    public SelectablePrivacyData(ImmutableList<String> options, @Nullable String selectedPrivacy) {
        this.options = options;
        this.selectedPrivacy = selectedPrivacy;
    }

    /**
     * Fixed data is null because a selectable audience carries none.
     */
    public ComposerPrivacyData toPrivacyData() {
        return new ComposerPrivacyData(true, true, this, null, false);
    }
}
