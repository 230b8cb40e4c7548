package com.facebook.ui.toaster;

/**
 * What a toast shows.
 */
public class ToastBuilder {
    final int messageResId;

    public ToastBuilder(int messageResId) {
        this.messageResId = messageResId;
    }
}
