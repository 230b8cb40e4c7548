/*
 * Collects the six parts of one value (name, value, description, page, city and photo) through
 * chained setters and passes itself to the node constructor. Parts never set stay null. The from
 * method copies every part of an existing node, so a caller can copy a node and then change only
 * some parts with later setters.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel}.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder {
    /**
     * Fields are package-private so the node constructor can read them directly.
     */
    String name;
    String value;
    String description;
    SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;
    SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setValue(String value) {
        this.value = value;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setDescription(String description) {
        this.description = description;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setPage(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page) {
        this.page = page;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setCity(SuggestEditsModels$CrowdsourcedAddressModel$CityModel city) {
        this.city = city;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setPhoto(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo) {
        this.photo = photo;
        return this;
    }

    /**
     * Starts from every value of the model.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder from(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel model) {
        // Copies references only, so the new node shares the source's page, city and photo
        // objects.
        this.name = model.name;
        this.value = model.value;
        this.description = model.description;
        this.page = model.page;
        this.city = model.city;
        this.photo = model.photo;
        return this;
    }

    /**
     * Setters called after from replace single parts: from(node).setName("New") keeps the source's
     * other five parts and changes only the name.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel build() {
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(this);
    }
}
