/*
 * Holds one crowdsourced field of a GraphQL response: a flag saying whether the field can be
 * crowdsourced, plus an optional nested user-values model. An instance can come from the JSON
 * deserializer named in the annotations, from a builder through the package-private constructor,
 * from an Android Parcel, or from fromInterface, which copies any other implementation of the
 * field interface. Both data fields are final, so after construction only modelState can change,
 * and clone makes a shallow copy that shares the same user-values object. accept passes a visitor
 * into the nested user values only when the visitor asks to descend.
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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel implements SuggestEditsInterfaces$CrowdsourcedField, Cloneable {
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel> CREATOR = new ParcelCreator();
    public int modelState = 0;

    @JsonProperty("is_crowdsourceable")
    final boolean isCrowdsourceable;

    @JsonProperty("user_values")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues;

    /**
     * Delegates to the builder constructor with a fresh builder, so both fields take whatever that
     * builder holds before any setter runs.
     */
    private SuggestEditsModels$CrowdsourcedFieldModel() {
        this(new SuggestEditsModels$CrowdsourcedFieldModel$Builder());
    }

    @Override
    public final boolean isCrowdsourceable() {
        return this.isCrowdsourceable;
    }

    @Override
    public final SuggestEditsInterfaces$CrowdsourcedField$UserValues getUserValues() {
        // Returns the concrete model typed as the interface, so callers of the interface can get
        // null here.
        return getUserValuesModel();
    }

    @Nullable
    public final SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel getUserValuesModel() {
        return this.userValues;
    }

    private SuggestEditsModels$CrowdsourcedFieldModel(Parcel parcel) {
        // Reads must follow the order writeToParcel uses: first one byte for the flag, where 1
        // means true and any other value false, then the nested parcelable, loaded with that
        // model's class loader.
        this.isCrowdsourceable = parcel.readByte() == 1;
        this.userValues = (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor; if the two were swapped, the flag byte
        // would be read as the start of the parcelable.
        parcel.writeByte((byte) (this.isCrowdsourceable ? 1 : 0));
        parcel.writeParcelable(this.userValues, flags);
    }

    /**
     * Null in gives null out, and an object that is already this model comes back as is rather
     * than copied, so callers cannot count on a fresh instance. Any other implementation is copied
     * field by field, recursing into the user values through their own fromInterface.
     */
    public static SuggestEditsModels$CrowdsourcedFieldModel fromInterface(SuggestEditsInterfaces$CrowdsourcedField crowdsourcedField) {
        if (crowdsourcedField == null) {
            return null;
        }
        if (crowdsourcedField instanceof SuggestEditsModels$CrowdsourcedFieldModel) {
            return (SuggestEditsModels$CrowdsourcedFieldModel) crowdsourcedField;
        }
        SuggestEditsModels$CrowdsourcedFieldModel$Builder builder = new SuggestEditsModels$CrowdsourcedFieldModel$Builder();
        builder.isCrowdsourceable = crowdsourcedField.isCrowdsourceable();
        builder.userValues = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.fromInterface(crowdsourcedField.getUserValues());
        return builder.build();
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // Object.clone declares a checked exception; rethrow passes it on unchanged without a
            // throws clause on this method.
            throw rethrow(throwable);
        }
    }

    SuggestEditsModels$CrowdsourcedFieldModel(SuggestEditsModels$CrowdsourcedFieldModel$Builder builder) {
        this.isCrowdsourceable = builder.isCrowdsourceable;
        this.userValues = builder.userValues;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // The map is a static field of the deserializer, so every instance returns the same shared
        // map.
        return SuggestEditsModels_CrowdsourcedFieldModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final GraphQLObjectType.ObjectType getGraphQLType() {
        return GraphQLObjectType.ObjectType.CrowdsourcedField;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The return value of visit gates descent: false, or a null user-values model, stops the
        // walk at this field.
        if (graphQLModelVisitor.visit(this) && this.userValues != null) {
            this.userValues.accept(graphQLModelVisitor);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads a {@link SuggestEditsModels$CrowdsourcedFieldModel} from a Parcel.
     */
    static final class ParcelCreator implements Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel> {
        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedFieldModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedFieldModel[size];
        }
    }
}
