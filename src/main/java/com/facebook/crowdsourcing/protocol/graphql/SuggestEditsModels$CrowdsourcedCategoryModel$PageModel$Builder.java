/*
 * Collects a page's id and name through chained setters and passes itself to the model
 * constructor; a field never set stays null in the built model.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedCategoryModel$PageModel}.
 */
public final class SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder {
    String id;
    String name;

    public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel build() {
        return new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(this);
    }
}
