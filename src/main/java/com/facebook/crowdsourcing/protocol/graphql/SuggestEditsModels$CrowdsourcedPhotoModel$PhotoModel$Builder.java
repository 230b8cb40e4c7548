/*
 * Collects an optional image and hands itself to the photo model's constructor, which copies the
 * image reference; each setter returns the builder so calls can chain.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel}.
 */
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder {
    /**
     * Package-private so the model constructor can read it directly; it stays null until set,
     * which gives a photo with no image.
     */
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel image;

    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder setImage(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel image) {
        this.image = image;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel build() {
        return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(this);
    }
}
