package com.facebook.composer.privacy;

import javax.annotation.Nullable;

/**
 * The post's audience as the composer shows it: hidden, fixed, or selectable (with its options
 * and selection once loaded), and whether the person changed it.
 */
public final class ComposerPrivacyData {
    public final boolean isPrivacyVisible;
    public final boolean isSelectable;
    @Nullable
    public final SelectablePrivacyData selectablePrivacyData;
    @Nullable
    public final FixedPrivacyData fixedPrivacyData;
    public final boolean hasPrivacyChanged;

    public ComposerPrivacyData(boolean isPrivacyVisible, boolean isSelectable, @Nullable SelectablePrivacyData selectablePrivacyData, @Nullable FixedPrivacyData fixedPrivacyData, boolean hasPrivacyChanged) {
        this.isPrivacyVisible = isPrivacyVisible;
        this.isSelectable = isSelectable;
        this.selectablePrivacyData = selectablePrivacyData;
        this.fixedPrivacyData = fixedPrivacyData;
        this.hasPrivacyChanged = hasPrivacyChanged;
    }
}
