/*
 * The default helper; getInstance ignores the injector and returns a new, stateless helper on each
 * call.
 */
package com.facebook.content;

import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

public class DefaultSecureContextHelper implements SecureContextHelper {
    public static DefaultSecureContextHelper getInstance(InjectorLike injectorLike) {
        return new DefaultSecureContextHelper();
    }

    /**
     * Limits the intent to the app's own package before starting it.
     */
    @Override
    public void startInternalActivity(Intent intent, Context context) {
        // This changes the caller's intent in place, so a reused intent keeps this package.
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
