/*
 * Wraps one crowdsourced value node as an immutable edge that can cross Android Parcels, be filled
 * by Jackson from its annotated field, and be walked by a GraphQL model visitor. fromInterface
 * turns any edge interface implementation into this model by converting its node with the node
 * model's from method, so a foreign edge becomes an edge model all the way down.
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
 * One value of a crowdsourced field.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel implements SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges, Parcelable, GraphQLVisitableModel {
    /**
     * Android needs this static field by name; the user-values model also passes it to
     * createTypedArrayList to read its edges.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel createFromParcel(Parcel parcel) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel[size];
        }
    };

    @JsonProperty("node")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node;

    /**
     * No-argument constructor over an empty builder, so the node starts null.
     */
    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel() {
        this(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder());
    }

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    private SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(Parcel parcel) {
        // A node written as null reads back as null; the node class's loader lets readParcelable
        // find that class's CREATOR.
        this.node = (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel) parcel.readParcelable(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    /**
     * Null gives null and a model is returned as is; any other implementation is copied.
     */
    public static SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel fromInterface(SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges edge) {
        // The instanceof check returns an existing edge model itself rather than a copy, and a
        // null edge passes through the cast and returns null.
        if (edge == null || edge instanceof SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel) {
            return (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel) edge;
        }
        // The node is converted by the node model's from, which returns a null node as null and
        // copies only the name and photo of a foreign node.
        return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder().setNode(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(edge.getNode())).build();
    }

    @Override
    @Nullable
    public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel getNode() {
        return this.node;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.node, flags);
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits the edge first and reaches its node only if the visitor returns true and the node
        // is non-null.
        if (graphQLModelVisitor.visit(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
    }
}
