/*
 * Runs a caller's asynchronous work under keys. addTask stores a future and its callback in a map,
 * cancels and disposes any task already under that key, and registers the task on the future
 * through an executor that posts to the main looper. When a future settles, its task removes
 * itself from the map and passes the result or failure to its callback. cancelAll disposes and
 * cancels every pending task, then empties the map.
 */
package com.facebook.ui.futures;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Keeps one caller's pending tasks by key and hands each result to its callback on the UI
 * thread. A new task under a pending task's key replaces it.
 */
public class TasksManager<K> {
    private final Map<K, Task<?>> tasks = new HashMap<>();
    /**
     * Posts each callback to the main looper's queue, so results reach callbacks on the UI thread
     * even when the future has already finished.
     */
    private final Executor uiExecutor = new Handler(Looper.getMainLooper())::post;

    private final class Task<T> implements FutureCallback<T> {
        final K key;
        final ListenableFuture<T> future;
        final AbstractDisposableFutureCallback<T> callback;

        Task(K key, ListenableFuture<T> future, AbstractDisposableFutureCallback<T> callback) {
            this.key = key;
            this.future = future;
            this.callback = callback;
        }

        void cancel() {
            callback.dispose();
            future.cancel(true);
        }

        @Override
        public void onSuccess(T result) {
            // The two-argument remove drops the entry only while it still maps to this task, so a
            // replaced task that settles late leaves its successor in place.
            tasks.remove(key, this);
            callback.onSuccess(result);
        }

        @Override
        public void onFailure(Throwable throwable) {
            tasks.remove(key, this);
            callback.onFailure(throwable);
        }
    }

    public static <K> TasksManager<K> getInstance(InjectorLike injectorLike) {
        return new TasksManager<>();
    }

    public <T> void addTask(K key, ListenableFuture<T> future, AbstractDisposableFutureCallback<T> callback) {
        Task<T> task = new Task<>(key, future, callback);
        Task<?> previous = tasks.put(key, task);
        if (previous != null) {
            previous.cancel();
        }
        Futures.addCallback(future, task, uiExecutor);
    }

    public void cancelAll() {
        for (Task<?> task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }
}
