package com.facebook.inject;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The Contexts that injection is running for; the top one is the Context being injected.
 */
public class InjectorThreadStack {
    private final Deque<Context> contexts = new ArrayDeque<>();

    InjectorThreadStack(Context context) {
        contexts.push(context);
    }

    public Context getContext() {
        return contexts.peek();
    }

    void enter(Context context) {
        contexts.push(context);
    }

    void exit() {
        contexts.pop();
    }
}
