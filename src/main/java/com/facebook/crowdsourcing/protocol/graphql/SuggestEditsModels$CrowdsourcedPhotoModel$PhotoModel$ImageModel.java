/*
 * Holds one nullable URI and carries it three ways: through a builder, as JSON through the
 * annotated uri field, and through an Android Parcel. In the Parcel path, writeToParcel and the
 * Parcel constructor write and read that single string in the same order. accept hands the model
 * to a visitor and, having no child models, ignores what visit returns.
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
 * The image of a photo, by its URI.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel implements Parcelable, GraphQLVisitableModel {
    /**
     * Android uses this to rebuild instances from a Parcel, so createFromParcel must read exactly
     * what writeToParcel wrote.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel[size];
        }
    };

    @JsonProperty("uri")
    @Nullable
    final String uri;

    /**
     * Goes through an empty builder, so the result has a null uri; because it is private, code
     * outside this class can reach it only by reflection.
     */
    private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel() {
        this(new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    /**
     * Reads back the one string that writeToParcel wrote; any added value needs its read and its
     * write at the same position in both methods.
     */
    private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Nullable
    public String getUri() {
        return this.uri;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uri);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }
}
