/*
 * Keeps one injector per Application, weakly keyed by the Application Context, and derives
 * per-Context injectors that reuse its bindings map. createApplicationInjector must run first,
 * because get throws ProvisioningException when no injector is registered for the Context's
 * application. getInstance answers Context.class from the injector's own thread stack and every
 * other type from the shared bindings.
 */
package com.facebook.inject;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The application's injector, built once by the Application with its modules, and a view of it
 * for each Context that asks: {@link #get(Context)} gives the injector whose Context is that one.
 * All of them share the application's bindings (the scopes and the bound providers).
 */
public class FbInjector implements InjectorLike {
    /**
     * Weak keys let the map entry go once its Application Context is collected.
     */
    private static final Map<Context, FbInjector> APPLICATION_INJECTORS = new WeakHashMap<>();
    private final Context context;
    private final FbInjector applicationInjector;
    private final Map<Class<?>, Object> bindings;
    private final InjectorThreadStack injectorThreadStack;

    private FbInjector(Context context, FbInjector applicationInjector, Map<Class<?>, Object> bindings) {
        this.context = context;
        // The application injector points to itself, so getApplicationInjector never returns null.
        this.applicationInjector = applicationInjector == null ? this : applicationInjector;
        this.bindings = bindings;
        // Each injector gets its own stack that starts with its Context. SingletonScope pushes the
        // application Context onto the application injector's stack.
        this.injectorThreadStack = new InjectorThreadStack(context);
    }

    public static synchronized FbInjector createApplicationInjector(Context application, AbstractLibraryModule... modules) {
        FbInjector injector = new FbInjector(application, null, new HashMap<>());
        // Both scopes are bound before any module installs, and every module's Binder writes into
        // this same map.
        injector.bindings.put(SingletonScope.class, new SingletonScope(injector));
        injector.bindings.put(ContextScope.class, new ContextScope());
        for (AbstractLibraryModule module : modules) {
            module.install(new Binder(injector, injector.bindings));
        }
        // The injector is registered only after all modules have configured their bindings.
        APPLICATION_INJECTORS.put(application, injector);
        return injector;
    }

    /**
     * The injector for the given Context.
     */
    public static synchronized FbInjector get(Context context) {
        FbInjector application = APPLICATION_INJECTORS.get(context.getApplicationContext());
        if (application == null) {
            throw new ProvisioningException("No injector for the application of " + context);
        }
        // Any Context other than the application's gets a fresh view on each call, so two calls
        // return different objects that share one bindings map.
        return context == application.context ? application : new FbInjector(context, application, application.bindings);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getInstance(Class<T> type) {
        if (type == Context.class) {
            return (T) injectorThreadStack.getContext();
        }
        Object instance = bindings.get(type);
        // A type with no binding fails with ProvisioningException rather than returning null.
        if (instance == null) {
            throw new ProvisioningException("No binding for " + type.getName());
        }
        return (T) instance;
    }

    @Override
    public FbInjector getApplicationInjector() {
        return applicationInjector;
    }

    @Override
    public FbInjector getScopeAwareInjector() {
        return this;
    }

    public InjectorThreadStack getInjectorThreadStack() {
        return injectorThreadStack;
    }

    Context getContext() {
        return context;
    }
}
