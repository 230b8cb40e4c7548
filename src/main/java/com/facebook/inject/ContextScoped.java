package com.facebook.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class with one instance per Context (see ContextScope).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextScoped {
}
