package com.facebook.feed.rows.core.binding;

/**
 * What a binder's prepare() is given; the rows here need nothing from it.
 */
public class BinderContext {
}
