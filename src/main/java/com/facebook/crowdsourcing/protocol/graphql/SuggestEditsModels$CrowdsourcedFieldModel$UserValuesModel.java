/*
 * Holds the ordered list of value edges for one crowdsourced field as an immutable list that can
 * cross Android Parcels, be read and written as JSON by the named serializer and deserializer
 * classes, and be walked by a GraphQL model visitor. fromInterface converts any user-values
 * implementation edge by edge, keeping order, so the result is made of models throughout. The
 * parcel form writes the edges as a typed list and reads them back with the edge model's CREATOR.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

/**
 * The values of a crowdsourced field, in order.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel implements SuggestEditsInterfaces$CrowdsourcedField$UserValues, Parcelable, GraphQLVisitableModel {
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel[size];
        }
    };

    /**
     * As an ImmutableList it cannot hold null entries; a builder left untouched gives an empty
     * list.
     */
    @JsonProperty("edges")
    final ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges;

    /**
     * No-argument constructor over an empty builder, giving zero edges rather than a null list.
     */
    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel() {
        this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder builder) {
        this.edges = builder.edges;
    }

    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(Parcel parcel) {
        // copyOf turns the mutable ArrayList that createTypedArrayList returns into the
        // ImmutableList the field needs, keeping edge order.
        this.edges = ImmutableList.copyOf(parcel.createTypedArrayList(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.CREATOR));
    }

    /**
     * Null gives null and a model is returned as is; any other implementation is copied edge by
     * edge.
     */
    public static SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel fromInterface(SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues) {
        // An existing model is returned itself, and a null input passes the cast and returns null.
        if (userValues == null || userValues instanceof SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel) {
            return (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel) userValues;
        }
        ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges = ImmutableList.builder();
        // Each edge goes through the edge model's fromInterface, so three interface edges become
        // three edge models in the same order.
        for (SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges edge : userValues.getEdges()) {
            edges.add(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.fromInterface(edge));
        }
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder().setEdges(edges.build()).build();
    }

    @Override
    public ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> getEdges() {
        return this.edges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList writes the list size and then each edge through its own writeToParcel,
        // which the parcel constructor reverses.
        parcel.writeTypedList(this.edges);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits the list first and walks each edge in order only when the visitor returns true;
        // each edge then decides on its own node.
        if (graphQLModelVisitor.visit(this)) {
            for (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edge : this.edges) {
                edge.accept(graphQLModelVisitor);
            }
        }
    }
}
