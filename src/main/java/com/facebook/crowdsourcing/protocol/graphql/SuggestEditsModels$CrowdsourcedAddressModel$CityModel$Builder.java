/*
 * Collects a city's id, name and location through chained setters, each returning the builder,
 * then hands itself to the model constructor, which copies the three fields. Any field never set
 * stays null in the built model.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedAddressModel$CityModel}.
 */
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder {
    String id;
    String name;
    SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel location;

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder setName(String name) {
        this.name = name;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder setLocation(SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel location) {
        this.location = location;
        return this;
    }

    /**
     * Can be called more than once; each call makes a new model from the current values.
     */
    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel build() {
        return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel(this);
    }
}
