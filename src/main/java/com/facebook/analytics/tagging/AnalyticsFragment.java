package com.facebook.analytics.tagging;

/**
 * A fragment that names its analytics module.
 */
public interface AnalyticsFragment {
    AnalyticsTag getAnalyticsTag();
}
