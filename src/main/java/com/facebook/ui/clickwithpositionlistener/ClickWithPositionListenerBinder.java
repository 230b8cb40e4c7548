package com.facebook.ui.clickwithpositionlistener;

import android.view.View;

/**
 * Hands a view's clicks to a listener with the screen position of the touch that made them.
 */
public class ClickWithPositionListenerBinder {
    private final ClickWithPositionListener listener;

    public ClickWithPositionListenerBinder(ClickWithPositionListener listener) {
        this.listener = listener;
    }

    public void attachTo(View view) {
        final float[] position = new float[2];
        view.setOnTouchListener((touched, event) -> {
            position[0] = event.getRawX();
            position[1] = event.getRawY();
            return false;
        });
        view.setOnClickListener(clicked -> listener.onClick(clicked, position[0], position[1]));
    }

    public static void detachFrom(View view) {
        view.setOnTouchListener(null);
        view.setOnClickListener(null);
    }
}
