/*
 * Builds field holders: the caller supplies the per-row values, and the view factories manager
 * comes from the injector.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.InjectorLike;

public class SuggestEditsFieldHolderProvider {
    private final InjectorLike injector;

    public SuggestEditsFieldHolderProvider(InjectorLike injector) {
        this.injector = injector;
    }

    /**
     * Each call builds a new holder. The given field becomes both its initial and its current
     * value.
     */
    public SuggestEditsFieldHolder get(Fragment fragment, SuggestEditsInterfaces$SuggestEditsField field, SuggestEditsInputType inputType, View view, SuggestEditsListViewType viewType) {
        // The manager is looked up from the injector on every call rather than kept in a field.
        return new SuggestEditsFieldHolder(fragment, field, inputType, view, viewType, SuggestEditsViewFactoriesManager.getInstance(injector));
    }
}
