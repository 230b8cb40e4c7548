package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the id of the user who is logged in, read from the setting {@link #SETTING}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LoggedInUserId {
    String SETTING = "logged_in_user_id";
}
