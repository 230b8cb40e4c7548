/*
 * Receives a loadHeader result on the main thread: the header, or a failure without details.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;

public interface SuggestEditsLoader$LoadSuggestEditsHeaderCallback {
    void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader suggestEditsHeader);

    void onLoadFailed();
}
