package com.facebook.crowdsourcing.suggestedits.listener;

/**
 * Told of each new value of a field or of the page header.
 */
public interface SuggestEditsFieldChangedListener<T> {
    void onFieldChanged(T field);
}
