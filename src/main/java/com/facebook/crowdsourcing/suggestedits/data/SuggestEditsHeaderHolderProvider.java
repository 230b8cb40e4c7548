/*
 * Builds header holders, taking the per-row values from the caller and the view factories manager
 * from the injector.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.InjectorLike;

public class SuggestEditsHeaderHolderProvider {
    private final InjectorLike injector;

    public SuggestEditsHeaderHolderProvider(InjectorLike injector) {
        this.injector = injector;
    }

    /**
     * Returns a new holder on each call. The injector supplies the manager at that moment.
     */
    public SuggestEditsHeaderHolder get(Fragment fragment, View view, SuggestEditsInterfaces$SuggestEditsHeader initialHeader) {
        return new SuggestEditsHeaderHolder(fragment, view, initialHeader, SuggestEditsViewFactoriesManager.getInstance(injector));
    }
}
