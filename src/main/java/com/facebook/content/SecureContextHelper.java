package com.facebook.content;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities so that an intent meant for the app reaches none but the app.
 */
public interface SecureContextHelper {
    void startInternalActivity(Intent intent, Context context);
}
