package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * The content of one value: a name for text, or a photo for the page header.
 */
public interface SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node {
    @Nullable
    String getName();

    @Nullable
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel getPhoto();
}
