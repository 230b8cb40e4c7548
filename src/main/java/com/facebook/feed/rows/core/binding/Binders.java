/*
 * Joins several binders into one.
 */
package com.facebook.feed.rows.core.binding;

import com.google.common.collect.ImmutableList;

/**
 * Joins binders into one that runs each of them in turn.
 */
public final class Binders {
    private Binders() {
    }

    /**
     * The vararg copy is safe to make generic: the array is only read, and copied at once.
     */
    @SafeVarargs
    public static <V> Binder<V> combine(Binder<? super V>... binders) {
        // Copied once, so later changes to the caller's array have no effect. Guava's
        // ImmutableList rejects null elements, so a null binder fails here, at combine time.
        final ImmutableList<Binder<? super V>> all = ImmutableList.copyOf(binders);
        // Accepts binders of any supertype of V, so a binder for a general view can run alongside
        // binders for a specific one.
        return new Binder<V>() {
            @Override
            public void prepare(BinderContext binderContext) {
                // Runs in argument order.
                for (Binder<? super V> binder : all) {
                    binder.prepare(binderContext);
                }
            }

            @Override
            public void bind(V view) {
                for (Binder<? super V> binder : all) {
                    // Runs in argument order, so a later binder can overwrite what an earlier one
                    // set on the same view.
                    binder.bind(view);
                }
            }

            @Override
            public void unbind(V view) {
                // Runs in the same order as bind, not reversed.
                for (Binder<? super V> binder : all) {
                    binder.unbind(view);
                }
            }
        };
    }
}
