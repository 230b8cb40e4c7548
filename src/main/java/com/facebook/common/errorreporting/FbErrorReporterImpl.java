package com.facebook.common.errorreporting;

import android.util.Log;

import com.facebook.inject.InjectorLike;

/**
 * Reports errors to the log; the reporting server is not part of this app.
 */
public class FbErrorReporterImpl implements FbErrorReporter {
    private static final FbErrorReporterImpl INSTANCE = new FbErrorReporterImpl();

    public static FbErrorReporterImpl getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }

    @Override
    public void report(String category, String message) {
        Log.e(category, message);
    }
}
