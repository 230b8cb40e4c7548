package com.facebook.inject;

/**
 * The scope bits that the current thread is providing in (singleton, context, ...).
 */
public class ScopeSet {
    private static final ThreadLocal<ScopeSet> CURRENT = ThreadLocal.withInitial(ScopeSet::new);
    private byte scopes;

    public static ScopeSet getInstance() {
        return CURRENT.get();
    }

    /**
     * Adds the scope bit and returns the bits as they were, for restoreScope().
     */
    public byte enterScope(byte scope) {
        byte previous = scopes;
        scopes = (byte) (scopes | scope);
        return previous;
    }

    public void restoreScope(byte previous) {
        scopes = previous;
    }

    public byte saveState() {
        byte saved = scopes;
        scopes = 0;
        return saved;
    }

    public void restoreState(byte saved) {
        scopes = saved;
    }
}
