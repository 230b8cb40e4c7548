package com.facebook.ui.clickwithpositionlistener;

import android.view.View;

/**
 * A click that also gets where on the screen it happened.
 */
public interface ClickWithPositionListener {
    void onClick(View view, float rawX, float rawY);
}
