/*
 * Shows a short toast for a message resource, using the Context the application injector supplies.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.widget.Toast;

import com.facebook.inject.InjectorLike;

public class Toaster {
    private final Context context;

    Toaster(Context context) {
        this.context = context;
    }

    public static Toaster getInstance(InjectorLike injectorLike) {
        // The Context comes from the application injector, not from the caller's injector.
        return new Toaster(injectorLike.getApplicationInjector().getInstance(Context.class));
    }

    public void show(ToastBuilder toastBuilder) {
        Toast.makeText(context, toastBuilder.messageResId, Toast.LENGTH_SHORT).show();
    }
}
