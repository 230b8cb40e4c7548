package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the application's executor for background work.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultExecutorService {
}
