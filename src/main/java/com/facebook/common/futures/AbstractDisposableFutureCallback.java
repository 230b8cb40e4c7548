package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future's callback that can be disposed of: once disposed, it handles no more results.
 */
public abstract class AbstractDisposableFutureCallback<T> implements FutureCallback<T> {
    private volatile boolean disposed;

    protected abstract void handleSuccess(T result);

    protected abstract void handleFailure(Throwable throwable);

    @Override
    public final void onSuccess(T result) {
        if (!disposed) {
            handleSuccess(result);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        if (!disposed) {
            handleFailure(throwable);
        }
    }

    public final void dispose() {
        disposed = true;
    }
}
