package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The {@link ForUiThread} executor: posts its tasks to the main looper. The main thread lives as
 * long as the app, so it can't be shut down.
 */
public class UiThreadExecutorService extends AbstractExecutorService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiThreadExecutorService getInstance(InjectorLike injectorLike) {
        return new UiThreadExecutorService();
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
