package com.facebook.analytics.tagging;

/**
 * Names the module that a screen belongs to in analytics events.
 */
public enum AnalyticsTag {
    MODULE_GROUP_MEMBERS_LIST
}
