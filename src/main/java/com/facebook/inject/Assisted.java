package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a constructor parameter that the caller passes to a provider's get().
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Assisted {
}
