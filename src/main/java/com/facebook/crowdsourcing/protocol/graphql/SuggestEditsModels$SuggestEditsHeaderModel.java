/*
 * Models a page header for suggest-edits as two optional crowdsourced fields, name and photo, each
 * a CrowdsourcedFieldModel. It is built the same ways as that model: by the JSON deserializer, by
 * a builder, from a Parcel, or through fromInterface, which copies any other header
 * implementation. Parceling writes and reads name and then photo, and relies on the nested model's
 * own parceling for each. Its GraphQL type is reported as Page, and a visitor reaches name before
 * photo.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SuggestEditsModels_SuggestEditsHeaderModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsHeaderModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsHeaderModel implements SuggestEditsInterfaces$SuggestEditsHeader, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$SuggestEditsHeaderModel> CREATOR = new ParcelCreator();
    public int modelState = 0;

    @JsonProperty("name")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel name;

    @JsonProperty("photo")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel photo;

    /**
     * Uses a fresh builder, so name and photo take that builder's starting values.
     */
    private SuggestEditsModels$SuggestEditsHeaderModel() {
        this(new SuggestEditsModels$SuggestEditsHeaderModel$Builder());
    }

    @Override
    public final SuggestEditsInterfaces$CrowdsourcedField getName() {
        // Hands out the concrete model through the interface type; either getter may return null.
        return getNameModel();
    }

    @Override
    public final SuggestEditsInterfaces$CrowdsourcedField getPhoto() {
        return getPhotoModel();
    }

    @Nullable
    private SuggestEditsModels$CrowdsourcedFieldModel getNameModel() {
        return this.name;
    }

    @Nullable
    private SuggestEditsModels$CrowdsourcedFieldModel getPhotoModel() {
        return this.photo;
    }

    private SuggestEditsModels$SuggestEditsHeaderModel(Parcel parcel) {
        // Must read in the same order writeToParcel writes: name first, then photo, each through
        // the nested model's creator.
        this.name = (SuggestEditsModels$CrowdsourcedFieldModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel.class.getClassLoader());
        this.photo = (SuggestEditsModels$CrowdsourcedFieldModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is written through its own writeToParcel; a null field is still written, so
        // the reader stays aligned.
        parcel.writeParcelable(this.name, flags);
        parcel.writeParcelable(this.photo, flags);
    }

    /**
     * Null gives null, and an existing model is returned itself with no copy; only other
     * implementations are rebuilt.
     */
    public static SuggestEditsModels$SuggestEditsHeaderModel fromInterface(SuggestEditsInterfaces$SuggestEditsHeader suggestEditsHeader) {
        if (suggestEditsHeader == null) {
            return null;
        }
        if (suggestEditsHeader instanceof SuggestEditsModels$SuggestEditsHeaderModel) {
            return (SuggestEditsModels$SuggestEditsHeaderModel) suggestEditsHeader;
        }
        SuggestEditsModels$SuggestEditsHeaderModel$Builder builder = new SuggestEditsModels$SuggestEditsHeaderModel$Builder();
        // Each field goes through CrowdsourcedFieldModel.fromInterface, so a null field stays null
        // and a field that is already that model is shared, not copied.
        builder.name = SuggestEditsModels$CrowdsourcedFieldModel.fromInterface(suggestEditsHeader.getName());
        builder.photo = SuggestEditsModels$CrowdsourcedFieldModel.fromInterface(suggestEditsHeader.getPhoto());
        return builder.build();
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // Lets the checked exception from Object.clone pass out without a throws clause.
            throw rethrow(throwable);
        }
    }

    SuggestEditsModels$SuggestEditsHeaderModel(SuggestEditsModels$SuggestEditsHeaderModel$Builder builder) {
        this.name = builder.name;
        this.photo = builder.photo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return SuggestEditsModels_SuggestEditsHeaderModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final GraphQLObjectType.ObjectType getGraphQLType() {
        // Reports Page rather than a header-specific type, so code that switches on getGraphQLType
        // treats this header as a page object.
        return GraphQLObjectType.ObjectType.Page;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Both children are visited only if visit returns true, and each is skipped when null;
        // name is always reached before photo.
        if (graphQLModelVisitor.visit(this)) {
            if (this.name != null) {
                this.name.accept(graphQLModelVisitor);
            }
            if (this.photo != null) {
                this.photo.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads a {@link SuggestEditsModels$SuggestEditsHeaderModel} from a Parcel.
     */
    static final class ParcelCreator implements Parcelable.Creator<SuggestEditsModels$SuggestEditsHeaderModel> {
        @Override
        public SuggestEditsModels$SuggestEditsHeaderModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$SuggestEditsHeaderModel(parcel);
        }

        @Override
        public SuggestEditsModels$SuggestEditsHeaderModel[] newArray(int size) {
            return new SuggestEditsModels$SuggestEditsHeaderModel[size];
        }
    }
}
