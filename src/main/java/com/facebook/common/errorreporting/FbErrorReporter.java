package com.facebook.common.errorreporting;

public interface FbErrorReporter {
    /**
     * Reports a soft error under its category; the app goes on.
     */
    void report(String category, String message);
}
