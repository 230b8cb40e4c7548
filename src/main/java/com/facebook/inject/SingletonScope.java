package com.facebook.inject;

/**
 * Singletons are built for the application's Context, whoever asks for them.
 */
public class SingletonScope {
    /**
     * The singleton bit within the ScopeSet byte.
     */
    private static final byte SCOPE = 1;
    private final FbInjector applicationInjector;

    SingletonScope(FbInjector applicationInjector) {
        this.applicationInjector = applicationInjector;
    }

    /**
     * Callers pass the returned stack to exitScope, which pops the pushed application Context.
     * exitScope does not change the ScopeSet bits.
     */
    public InjectorThreadStack enterScope() {
        ScopeSet.getInstance().enterScope(SCOPE);
        InjectorThreadStack stack = applicationInjector.getInjectorThreadStack();
        stack.enter(applicationInjector.getContext());
        return stack;
    }

    public static void exitScope(InjectorThreadStack stack) {
        stack.exit();
    }
}
