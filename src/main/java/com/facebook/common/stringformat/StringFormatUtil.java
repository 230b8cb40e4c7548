package com.facebook.common.stringformat;

import java.util.Locale;

public class StringFormatUtil {
    /**
     * Formats as {@link String#format}, with positional arguments such as %1$s, in a fixed locale
     * so that the text doesn't change with the device's language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
