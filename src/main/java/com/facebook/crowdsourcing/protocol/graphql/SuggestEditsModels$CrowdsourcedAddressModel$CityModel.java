/*
 * Holds a city's id, name and nested location as an immutable value that can travel in an Android
 * Parcel, be filled by Jackson from its annotated fields, and be walked by a GraphQL model
 * visitor. Every field may be null. The parcel form writes id, name and location in that order and
 * the parcel constructor reads them in the same order, with the location going through its own
 * CREATOR and writeToParcel.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A city given as a value: its page id, name and location.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel$CityModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel$CityModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedAddressModel$CityModel[size];
        }
    };

    @JsonProperty("id")
    @Nullable
    final String id;

    @JsonProperty("name")
    @Nullable
    final String name;

    @JsonProperty("location")
    @Nullable
    final SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel location;

    /**
     * No-argument constructor built from an empty builder, so id, name and location all start
     * null.
     */
    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel() {
        this(new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedAddressModel$CityModel(SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.location = builder.location;
    }

    private SuggestEditsModels$CrowdsourcedAddressModel$CityModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        // A location written as null comes back as null; otherwise the location model's class
        // loader lets readParcelable find its CREATOR.
        this.location = (SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel.class.getClassLoader());
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel getLocation() {
        return this.location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // Passes the caller's flags on to the nested location's writeToParcel.
        parcel.writeParcelable(this.location, flags);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits the city first and descends into a non-null location only when the visitor
        // returns true.
        if (graphQLModelVisitor.visit(this)) {
            if (this.location != null) {
                this.location.accept(graphQLModelVisitor);
            }
        }
    }
}
