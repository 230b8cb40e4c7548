package com.facebook.inject;

/**
 * What the classes' static getInstance(InjectorLike) factories ask for.
 */
public interface InjectorLike {
    /**
     * The instance bound to the type: the Context being injected, a scope, or a bound provider.
     */
    <T> T getInstance(Class<T> type);

    InjectorLike getApplicationInjector();

    FbInjector getScopeAwareInjector();
}
