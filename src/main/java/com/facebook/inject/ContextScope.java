/*
 * Hands out one PropertyBag per Context, creating it on first request and returning the same bag
 * afterwards.
 */
package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Context-scoped instances live in one PropertyBag per Context.
 */
public class ContextScope {
    /**
     * Weak keys let a discarded Context and its bag be collected. getPropertyBag is synchronized
     * on the class because WeakHashMap does no locking of its own.
     */
    private static final Map<Context, PropertyBag> BAGS = new WeakHashMap<>();

    public static synchronized PropertyBag getPropertyBag(Context context) {
        PropertyBag bag = BAGS.get(context);
        if (bag == null) {
            bag = new PropertyBag();
            BAGS.put(context, bag);
        }
        return bag;
    }
}
