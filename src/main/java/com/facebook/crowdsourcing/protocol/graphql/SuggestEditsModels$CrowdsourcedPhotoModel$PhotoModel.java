/*
 * Wraps a nullable image model and moves it through a builder, through JSON via the annotated
 * image field, and through an Android Parcel that writes and reads the image as a nested
 * Parcelable. accept walks the tree: it visits this model first and descends into the image only
 * when the visitor's visit returns true and an image is present.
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
 * A photo given as a value.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel implements Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel[size];
        }
    };

    @JsonProperty("image")
    @Nullable
    final SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel image;

    private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel() {
        this(new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder builder) {
        this.image = builder.image;
    }

    private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(Parcel parcel) {
        // Uses the image class's loader so the nested model's class can be resolved; a null image
        // written by writeToParcel comes back as null.
        this.image = (SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel.class.getClassLoader());
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel getImage() {
        return this.image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the image's class name followed by its own parcel data, or a null marker when
        // there is no image; the flags pass through to the image's writeToParcel.
        parcel.writeParcelable(this.image, flags);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result from visit ends the walk at this model, so the image is not visited.
        if (graphQLModelVisitor.visit(this)) {
            if (this.image != null) {
                this.image.accept(graphQLModelVisitor);
            }
        }
    }
}
