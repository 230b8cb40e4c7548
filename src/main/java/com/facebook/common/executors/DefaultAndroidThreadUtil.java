/*
 * Checks the calling thread against the main thread; one shared instance serves every caller, and
 * the injector argument is ignored.
 */
package com.facebook.common.executors;

import android.os.Looper;

import com.facebook.inject.InjectorLike;

public class DefaultAndroidThreadUtil implements AndroidThreadUtil {
    private static final DefaultAndroidThreadUtil INSTANCE = new DefaultAndroidThreadUtil();

    public static DefaultAndroidThreadUtil getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }

    @Override
    public void assertOnUiThread() {
        // A thread without a looper has a null myLooper, so it fails the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the UI thread");
        }
    }
}
