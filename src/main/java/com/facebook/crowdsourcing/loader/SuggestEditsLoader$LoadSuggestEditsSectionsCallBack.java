/*
 * Receives a loadSections result on the main thread: the sections, or a failure without details.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;

public interface SuggestEditsLoader$LoadSuggestEditsSectionsCallBack {
    void onSectionsLoaded(SuggestEditsInterfaces$SuggestEditsSections suggestEditsSections);

    void onLoadFailed();
}
