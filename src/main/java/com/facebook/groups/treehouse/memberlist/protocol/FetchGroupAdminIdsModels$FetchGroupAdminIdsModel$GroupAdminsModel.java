/*
 * Models the group admins connection: a count and an immutable list of edge models, each wrapping
 * one admin node. It round-trips through JSON via the annotated deserializer and serializer, and
 * through a Parcel, where count goes before the list and must be read back in that order. The
 * builder constructor swaps a null edge list for an empty one. The visitor walk reaches each edge
 * in list order once this model's own visit returns true.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelDeserializer.class)
@JsonSerialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel implements FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins, Cloneable {
    public static final Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel> CREATOR = new Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel>() {
        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel createFromParcel(Parcel parcel) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel(parcel);
        }

        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel[] newArray(int size) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel[size];
        }
    };
    /**
     * Mapped to JSON "count" and stored as given; nothing here checks it against the edge list, so
     * it can differ from edges.size().
     */
    @JsonProperty("count")
    final int count;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel> edges;
    public int hashCache;

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel() {
        this(new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order matters: for count 3 with two edges, the parcel holds the int 3 first and then the
        // list, and the parcel constructor calls readInt before readArrayList. Swapping either
        // side would read list data as the count.
        parcel.writeInt(this.count);
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable edge list.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$Builder builder) {
        this.hashCache = 0;
        this.count = builder.count;
        // A builder with no edges yields an empty list, so a builder-built model always has a
        // non-null list to iterate.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel(Parcel parcel) {
        this.hashCache = 0;
        this.count = parcel.readInt();
        // readArrayList needs the edge class's loader to rebuild each element that writeList
        // wrote, and the result is made into an ImmutableList to match the field type.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel.class.getClassLoader()));
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getGraphQLType() {
        // Reports the connection type, which sits between the Group parent and the GroupAdminsEdge
        // children.
        return GraphQLObjectType.ObjectType.GroupAdminsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visit(this)) {
            if (this.edges != null) {
                // Each edge's own accept decides whether the walk continues down to its node.
                for (FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel edge : this.edges) {
                    edge.accept(graphQLModelVisitor);
                }
            }
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
