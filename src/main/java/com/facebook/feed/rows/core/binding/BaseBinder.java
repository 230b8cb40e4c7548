package com.facebook.feed.rows.core.binding;

/**
 * A binder whose steps do nothing unless overridden.
 */
public abstract class BaseBinder<V> implements Binder<V> {
    @Override
    public void prepare(BinderContext binderContext) {
    }

    @Override
    public void bind(V view) {
    }

    @Override
    public void unbind(V view) {
    }
}
