/*
 * Holds a page's id and name as an immutable value that can travel in an Android Parcel, be filled
 * by Jackson from its annotated fields, and be handed to a GraphQL model visitor. Both fields may
 * be null; writeToParcel writes id then name and the parcel constructor reads them in that order.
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
 * A page topic (category) given as a value, by its page id and name.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedCategoryModel$PageModel implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel$PageModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedCategoryModel$PageModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel[size];
        }
    };

    /**
     * Only annotated fields are mapped by Jackson, since the class turns off getter detection.
     */
    @JsonProperty("id")
    @Nullable
    final String id;

    @JsonProperty("name")
    @Nullable
    final String name;

    /**
     * No-argument constructor backed by an empty builder, leaving both fields null.
     */
    private SuggestEditsModels$CrowdsourcedCategoryModel$PageModel() {
        this(new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
    }

    /**
     * Reading name before id would swap them: a page written with id "123" and name "Cafe" would
     * come back with id "Cafe".
     */
    private SuggestEditsModels$CrowdsourcedCategoryModel$PageModel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    /**
     * The model has no child models, so the visitor's return value is ignored.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }
}
