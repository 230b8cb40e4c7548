package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an executor that runs its tasks on the main (UI) thread.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ForUiThread {
}
