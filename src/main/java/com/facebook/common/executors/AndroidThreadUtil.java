package com.facebook.common.executors;

public interface AndroidThreadUtil {
    /**
     * Throws unless called on the main (UI) thread.
     */
    void assertOnUiThread();
}
