/*
 * Wraps a PopoverMenu with an anchor view. The items are added through getMenu, and show() opens a
 * platform popup at the anchor.
 */
package com.facebook.fbui.popover;

import android.content.Context;
import android.view.View;

/**
 * A menu that pops over its anchor view.
 */
public class PopoverMenuWindow {
    private final Context context;
    private final PopoverMenu menu;
    /**
     * Mutable and unset until setAnchorView or show(View) runs. The no-argument show() uses
     * whatever anchor was set last.
     */
    private View anchorView;

    public PopoverMenuWindow(Context context) {
        this.context = context;
        this.menu = new PopoverMenu(context);
    }

    public PopoverMenu getMenu() {
        return menu;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void show() {
        // Builds and opens a new popup on each call, from the menu's items as they are at that
        // moment.
        menu.showAt(context, anchorView);
    }

    /**
     * Stores the anchor before showing, so later calls to show() reuse it.
     */
    public void show(View anchorView) {
        setAnchorView(anchorView);
        show();
    }
}
