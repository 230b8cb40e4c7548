package com.facebook.composer.privacy;

/**
 * An audience the person can't change, such as a group's members.
 */
public final class FixedPrivacyData {
    public final String label;

    public FixedPrivacyData(String label) {
        this.label = label;
    }
}
