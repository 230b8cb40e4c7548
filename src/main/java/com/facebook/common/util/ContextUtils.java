package com.facebook.common.util;

import android.content.Context;
import android.content.ContextWrapper;

import javax.annotation.Nullable;

public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The context itself, or the first context it wraps, that is of the type; null when none is.
     */
    @Nullable
    public static <T> T findContextOfType(Context context, Class<T> type) {
        while (!type.isInstance(context)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return type.cast(context);
    }
}
