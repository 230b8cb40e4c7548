/*
 * Wraps one edge of the group admins connection, holding a single nullable node model, and moves
 * it through JSON, Parcel and cloning the same way the node does. Parcelling nests the node:
 * writeToParcel hands it to writeParcelable, and the parcel constructor reads it back with the
 * node class's loader. In the visitor walk the edge sits between the connection and the node, and
 * it passes the visitor down only when its own visit returns true.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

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

@JsonDeserialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel implements FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins$Edges, Cloneable {
    public static final Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel> CREATOR = new Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel>() {
        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel(parcel);
        }

        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel[] newArray(int size) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel[size];
        }
    };
    @JsonProperty("node")
    @Nullable
    final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel node;
    public int hashCache;

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel() {
        this(new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the node's class along with its contents, so the matching
        // readParcelable can rebuild it; a null node is written as null and reads back as null.
        parcel.writeParcelable(this.node, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow: the clone and the original share one node instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$Builder builder) {
        this.hashCache = 0;
        // The edge keeps the builder's node as is, which may be null.
        this.node = builder.node;
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel(Parcel parcel) {
        this.hashCache = 0;
        // The node class's loader lets readParcelable find the node's CREATOR; the cast relies on
        // the parcel holding what writeToParcel wrote.
        this.node = (FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getGraphQLType() {
        // Reports the edge type, distinct from the User type of its node and the
        // GroupAdminsConnection type of its parent.
        return GraphQLObjectType.ObjectType.GroupAdminsEdge;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result from visit stops the walk here, so the node is skipped; with a true
        // result and a null node, nothing more is visited.
        if (graphQLModelVisitor.visit(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
