package com.facebook.common.android;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

/**
 * Provides the Resources of the Context being injected.
 */
public class ResourcesMethodAutoProvider {
    public static Resources getInstance(InjectorLike injectorLike) {
        return injectorLike.getInstance(Context.class).getResources();
    }
}
