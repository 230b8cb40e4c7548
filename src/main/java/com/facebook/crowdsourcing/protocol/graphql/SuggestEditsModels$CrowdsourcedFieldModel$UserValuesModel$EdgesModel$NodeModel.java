/*
 * Holds one crowdsourced value as an immutable node of up to six parts, any of which may be null,
 * and lets it cross Android Parcels, Jackson mapping and GraphQL model visits. A node comes from
 * the builder, from a parcel, from the no-argument constructor, or from the static from method
 * that turns any implementation of the node interface into this model. writeToParcel and the
 * parcel constructor must keep the same order: three strings, then page, city and photo as nested
 * parcelables.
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
 * The content of one value. Which parts are set depends on the field's type: a name for text, a
 * page for a category, a city for a place, a value with its description, or a photo.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel implements SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node, Parcelable, GraphQLVisitableModel {
    /**
     * Android finds this static field by name when unparceling a node, including when an edge
     * reads its node through readParcelable.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel[size];
        }
    };

    @JsonProperty("name")
    @Nullable
    final String name;

    @JsonProperty("value")
    @Nullable
    final String value;

    @JsonProperty("description")
    @Nullable
    final String description;

    @JsonProperty("page")
    @Nullable
    final SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;

    @JsonProperty("city")
    @Nullable
    final SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;

    @JsonProperty("photo")
    @Nullable
    final SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;

    /**
     * No-argument constructor based on an empty builder, so all six parts start null.
     */
    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel() {
        this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder builder) {
        this.name = builder.name;
        this.value = builder.value;
        this.description = builder.description;
        this.page = builder.page;
        this.city = builder.city;
        this.photo = builder.photo;
    }

    /**
     * Each nested part is read with its own class's loader so readParcelable can find that class's
     * CREATOR; a part written as null reads back as null.
     */
    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.description = parcel.readString();
        this.page = (SuggestEditsModels$CrowdsourcedCategoryModel$PageModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel.class.getClassLoader());
        this.city = (SuggestEditsModels$CrowdsourcedAddressModel$CityModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getClassLoader());
        this.photo = (SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class.getClassLoader());
    }

    /**
     * Null gives null and a model is returned as is; any other implementation is copied.
     */
    @Nullable
    public static SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel from(@Nullable SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node) {
        // A null input falls into this branch too, since casting null succeeds, so null comes back
        // without a copy.
        if (node == null || node instanceof SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel) {
            return (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel) node;
        }
        // Copies only the name and photo read from the interface; the built node's value,
        // description, page and city are null.
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder().setName(node.getName()).setPhoto(node.getPhoto()).build();
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public String getValue() {
        return this.value;
    }

    @Nullable
    public String getDescription() {
        return this.description;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel getPage() {
        return this.page;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedAddressModel$CityModel getCity() {
        return this.city;
    }

    @Override
    @Nullable
    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel getPhoto() {
        return this.photo;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings before the three nested models; each string and each nested model
     * may be null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
        parcel.writeString(this.description);
        parcel.writeParcelable(this.page, flags);
        parcel.writeParcelable(this.city, flags);
        parcel.writeParcelable(this.photo, flags);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits the node first and, only when the visitor returns true, descends into the
        // non-null parts in the order page, city, photo; the three strings are not visited.
        if (graphQLModelVisitor.visit(this)) {
            if (this.page != null) {
                this.page.accept(graphQLModelVisitor);
            }
            if (this.city != null) {
                this.city.accept(graphQLModelVisitor);
            }
            if (this.photo != null) {
                this.photo.accept(graphQLModelVisitor);
            }
        }
    }
}
