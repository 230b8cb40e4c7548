/*
 * Holds an immutable latitude and longitude pair that can travel in an Android Parcel, be filled
 * by Jackson from its annotated fields, and be handed to a GraphQL model visitor. The builder
 * constructor and the parcel constructor each set both final fields, and the parcel constructor
 * reads them back in the order writeToParcel writes them.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a city lies.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel implements Parcelable, GraphQLVisitableModel {
    /**
     * Android looks up this static field by name to recreate the model; newArray serves reads of
     * typed arrays.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel[size];
        }
    };

    @JsonProperty("latitude")
    final double latitude;

    @JsonProperty("longitude")
    final double longitude;

    /**
     * Gives a no-argument constructor backed by an empty builder, which starts both coordinates at
     * 0.0.
     */
    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel() {
        this(new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel(SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    /**
     * Must read latitude then longitude, as writeToParcel writes them: for (48.85, 2.35) a swapped
     * read would give (2.35, 48.85).
     */
    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    /**
     * Visits only itself because the model holds no child models, so the visitor's result is not
     * needed.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }
}
