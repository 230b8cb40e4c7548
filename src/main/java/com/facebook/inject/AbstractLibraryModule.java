package com.facebook.inject;

/**
 * A set of bindings. The injector calls configure() once, with its binder in place.
 */
public abstract class AbstractLibraryModule {
    private Binder binder;

    protected abstract void configure();

    protected Binder getBinder() {
        return binder;
    }

    final void install(Binder binder) {
        this.binder = binder;
        configure();
    }
}
