/*
 * Collects a name field and a photo field, both crowdsourced field models, and passes itself to
 * the header model's constructor at build. from starts from an existing header, so one of the two
 * can be replaced and the other kept.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$SuggestEditsHeaderModel}.
 */
public final class SuggestEditsModels$SuggestEditsHeaderModel$Builder {
    /**
     * Both are null until set or filled by from, which takes the existing header's references
     * without copying them.
     */
    SuggestEditsModels$CrowdsourcedFieldModel name;
    SuggestEditsModels$CrowdsourcedFieldModel photo;

    public SuggestEditsModels$SuggestEditsHeaderModel$Builder setNameField(SuggestEditsModels$CrowdsourcedFieldModel name) {
        this.name = name;
        return this;
    }

    public SuggestEditsModels$SuggestEditsHeaderModel$Builder setPhotoField(SuggestEditsModels$CrowdsourcedFieldModel photo) {
        this.photo = photo;
        return this;
    }

    /**
     * Starts from every value of the model.
     */
    public SuggestEditsModels$SuggestEditsHeaderModel$Builder from(SuggestEditsModels$SuggestEditsHeaderModel model) {
        this.name = model.name;
        this.photo = model.photo;
        return this;
    }

    public SuggestEditsModels$SuggestEditsHeaderModel build() {
        return new SuggestEditsModels$SuggestEditsHeaderModel(this);
    }
}
