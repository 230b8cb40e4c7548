/*
 * Registers the two holder providers with the injector's binder.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the providers of the suggest-edits holders.
 */
public class SuggestEditsModule extends AbstractLibraryModule {
    @Override
    protected final void configure() {
        // Both providers take only an InjectorLike, which the binder is expected to supply.
        getBinder().bindProvider(SuggestEditsFieldHolderProvider.class);
        getBinder().bindProvider(SuggestEditsHeaderHolderProvider.class);
    }
}
