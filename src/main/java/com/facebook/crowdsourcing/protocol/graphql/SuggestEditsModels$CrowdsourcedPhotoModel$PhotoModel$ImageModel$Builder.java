/*
 * Holds a URI string until build, which passes the builder to the image model's constructor; that
 * constructor copies uri into a final field, so later setUri calls leave models already built
 * unchanged.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel}.
 */
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder {
    /**
     * Null until set; the model constructor in the same package reads it directly.
     */
    String uri;

    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel build() {
        return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel(this);
    }
}
