package com.facebook.places.suggestions.common;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The suggestions for one page: a photo (null for none) and the claims on its fields.
 */
public class SuggestPlaceInfoParams {
    final String pageId;
    @Nullable
    final String photoUri;
    final ImmutableList<ObjectNode> fieldClaims;

    public SuggestPlaceInfoParams(String pageId, @Nullable String photoUri, ImmutableList<ObjectNode> fieldClaims) {
        this.pageId = pageId;
        this.photoUri = photoUri;
        this.fieldClaims = fieldClaims;
    }
}
