/*
 * Reads display sizes from an injected Context.
 */
package com.facebook.device;

import android.content.Context;

import com.facebook.inject.InjectorLike;

public class ScreenUtil {
    private final Context context;

    /**
     * Package-private: code outside the package gets an instance through getInstance.
     */
    ScreenUtil(Context context) {
        this.context = context;
    }

    public static ScreenUtil getInstance(InjectorLike injectorLike) {
        // Each call makes a new instance around the injector's Context.
        return new ScreenUtil(injectorLike.getInstance(Context.class));
    }

    public int getScreenWidth() {
        // Width in pixels of the current display metrics. It follows the resources' current
        // configuration, such as rotation, each time it is called.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
