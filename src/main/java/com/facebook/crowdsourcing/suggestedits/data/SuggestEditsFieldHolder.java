/*
 * Keeps one suggest-edits field's starting value, its latest value and the view that shows it. The
 * holder registers itself as the view's change listener, so every edit made through the view comes
 * back through onFieldChanged, updates the current value and rebinds the view. prepareForSubmit
 * binds the latest value once more before the value is read for submission. Callers compare
 * getInitialField with getCurrentField to see what the user changed.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;

/**
 * Holds a field's initial and current value and its view; each change rebinds the view.
 */
public class SuggestEditsFieldHolder implements SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsField> {
    private final Fragment fragment;
    private final SuggestEditsInterfaces$SuggestEditsField initialField;
    private final SuggestEditsInputType inputType;
    private final View view;
    private final SuggestEditsListViewType viewType;
    private final SuggestEditsViewFactoriesManager viewFactoriesManager;
    /**
     * The only mutable state here. It starts as the initial field and is replaced on every change,
     * so it always holds the newest value reported for this field.
     */
    private SuggestEditsInterfaces$SuggestEditsField currentField;

    public SuggestEditsFieldHolder(Fragment fragment, SuggestEditsInterfaces$SuggestEditsField initialField, SuggestEditsInputType inputType, View view, SuggestEditsListViewType viewType, SuggestEditsViewFactoriesManager viewFactoriesManager) {
        this.fragment = fragment;
        this.initialField = initialField;
        // Both references start equal, so a field the user never touches reports no change.
        this.currentField = initialField;
        this.inputType = inputType;
        this.view = view;
        this.viewType = viewType;
        this.viewFactoriesManager = viewFactoriesManager;
    }

    public SuggestEditsInterfaces$SuggestEditsField getInitialField() {
        return initialField;
    }

    public SuggestEditsInterfaces$SuggestEditsField getCurrentField() {
        return currentField;
    }

    @Override
    public void onFieldChanged(SuggestEditsInterfaces$SuggestEditsField field) {
        // Stored before the rebind, so that a change reported during the bind sees this value and
        // is not overwritten by an older one.
        currentField = field;
        // Passes this holder as the listener, so each later edit made through the rebuilt view
        // comes back into onFieldChanged.
        viewFactoriesManager.bindViewWithInput(view, field, viewType, this, inputType, fragment);
    }

    /**
     * Takes in what the view holds but hasn't committed yet, such as text still being typed.
     */
    public void prepareForSubmit() {
        // Uses the plain bind with the stored current value and this holder as listener. The input
        // type and fragment are not passed here.
        viewFactoriesManager.bindView(view, currentField, viewType, this);
    }
}
