package com.facebook.inject;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * What a module's configure() binds into the application's injector.
 */
public class Binder {
    private final Map<Class<?>, Object> bindings;
    private final FbInjector injector;

    Binder(FbInjector injector, Map<Class<?>, Object> bindings) {
        this.injector = injector;
        this.bindings = bindings;
    }

    /**
     * Binds a provider class to one instance of it, built with the injector when its class has a
     * constructor that takes one.
     */
    public <T> void bindProvider(Class<T> providerClass) {
        try {
            Constructor<T> constructor;
            try {
                constructor = providerClass.getDeclaredConstructor(InjectorLike.class);
                bindings.put(providerClass, constructor.newInstance(injector));
            } catch (NoSuchMethodException noInjectorConstructor) {
                bindings.put(providerClass, providerClass.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new ProvisioningException("Cannot create " + providerClass.getName() + ": " + e);
        }
    }
}
