/*
 * Turns a field and a change listener into a View click listener. The menu window is created anew
 * on every click from the field captured when the listener was made. The single shared instance
 * keeps no state of its own.
 */
package com.facebook.crowdsourcing.suggestedits.controller;

import android.view.View;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsFieldModel$OptionsModel;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.helper.SuggestEditsSupportedFieldOptions;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.fbui.popover.PopoverMenuWindow;

/**
 * The menu of a field's action button: each supported option of the field other than the
 * selected one, which, when chosen, becomes the field's selected option.
 */
public class SuggestEditsContextMenuManager {
    private static final SuggestEditsContextMenuManager INSTANCE = new SuggestEditsContextMenuManager();

    public static SuggestEditsContextMenuManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public View.OnClickListener createClickListener(SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsFieldChangedListener listener) {
        return view -> {
            // A new window is made on each click, so the items are rebuilt from the captured field
            // every time; if no option passes the filter, the menu is shown with no items.
            PopoverMenuWindow menuWindow = new PopoverMenuWindow(view.getContext());
            for (SuggestEditsModels$SuggestEditsFieldModel$OptionsModel option : field.getOptions()) {
                // Example: with options A, B and C, where B is selected and C is unsupported, only
                // A is added; the types are enum values compared by identity.
                if (option.getOptionType() != field.getSelectedOption() && SuggestEditsSupportedFieldOptions.isSupported(option.getOptionType())) {
                    menuWindow.getMenu().add(option.getText()).setOnMenuItemClickListener(item -> {
                        listener.onFieldChanged(SuggestEditsFieldMutator.withFieldOptionType(field, option.getOptionType()));
                        // Returning true marks the menu click as handled.
                        return true;
                    });
                }
            }
            menuWindow.show(view);
        };
    }
}
