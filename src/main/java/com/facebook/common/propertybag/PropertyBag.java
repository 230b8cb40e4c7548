/*
 * A shared map of arbitrary keys to values; get and put lock the bag, and get returns null for
 * absent keys.
 */
package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

public class PropertyBag {
    private final Map<Object, Object> properties = new HashMap<>();

    public synchronized Object get(Object key) {
        return properties.get(key);
    }

    public synchronized void put(Object key, Object value) {
        properties.put(key, value);
    }
}
