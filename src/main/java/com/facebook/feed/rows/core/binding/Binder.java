package com.facebook.feed.rows.core.binding;

/**
 * Puts one row's data on a view: prepare() once when the row is made, then bind() each time a
 * view shows the row and unbind() when that view is taken for another row.
 */
public interface Binder<V> {
    void prepare(BinderContext binderContext);

    void bind(V view);

    void unbind(V view);
}
