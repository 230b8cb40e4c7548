/*
 * Supplies one process-wide background executor, ignoring the injector argument.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Provides the {@link DefaultExecutorService}: one pool of background threads for the process.
 */
public class ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider {
    /**
     * Created once when the class loads; the cached pool adds threads as tasks arrive and reuses
     * idle ones, and the decorator makes submit return ListenableFutures.
     */
    private static final ListeningExecutorService INSTANCE =
            MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());

    public static ListeningExecutorService getInstance(InjectorLike injectorLike) {
        return INSTANCE;
    }
}
