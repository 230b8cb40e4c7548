package com.facebook.fbui.popover;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The items of a popover: each has a title and its own click listener, in the order added.
 */
public class PopoverMenu {
    private final Menu menu;

    PopoverMenu(Context context) {
        this.menu = new PopupMenu(context, new View(context)).getMenu();
    }

    public MenuItem add(CharSequence title) {
        return menu.add(Menu.NONE, menu.size() + 1, menu.size(), title);
    }

    public MenuItem addItem(CharSequence title) {
        return add(title);
    }

    /**
     * Shows the items in a platform popup at the anchor; a tap runs the item's own listener.
     */
    void showAt(Context context, View anchor) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            popupMenu.getMenu().add(Menu.NONE, item.getItemId(), i, item.getTitle());
        }
        popupMenu.setOnMenuItemClickListener(item -> menu.performIdentifierAction(item.getItemId(), 0));
        popupMenu.show();
    }
}
