/*
 * Collects a latitude and longitude through chained setters and passes itself to the model
 * constructor. Coordinates never set stay 0.0, so a model built with no setters lies at (0.0, 0.0)
 * rather than being empty.
 */
package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel}.
 */
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder {
    double latitude;
    double longitude;

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel build() {
        return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel(this);
    }
}
