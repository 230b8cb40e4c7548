package com.facebook.crowdsourcing.suggestedits.view.factory;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * The set of view factories that the suggest-edits layout uses, one per list view type.
 */
public final class STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory {
    private STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory() {
    }

    public static Set<SuggestEditsViewFactory> getSet(InjectorLike injectorLike) {
        return ImmutableSet.of(
                SuggestEditsPageHeaderViewFactory.getInstance(injectorLike),
                SuggestEditsSectionTitleViewFactory.getInstance(),
                SuggestEditsTextFieldViewFactory.getInstance(injectorLike));
    }
}
