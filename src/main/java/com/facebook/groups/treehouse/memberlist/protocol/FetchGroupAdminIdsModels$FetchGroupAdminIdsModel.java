/*
 * Top-level group model for the admin id fetch; it holds only the nullable group admins connection
 * and carries it through JSON, Parcel and clone. A visitor passed to accept walks depth first
 * through this group, the connection, each edge and each edge's node, and any false visit result
 * prunes that branch. Parcelling nests the connection the same way: each level writes its child
 * and reads it back with the child class's loader.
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

@JsonDeserialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer.class)
@JsonSerialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel implements FetchGroupAdminIdsInterfaces$FetchGroupAdminIds, Cloneable {
    public static final Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel> CREATOR = new Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel>() {
        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel createFromParcel(Parcel parcel) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel(parcel);
        }

        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel[] newArray(int size) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel[size];
        }
    };
    /**
     * Mapped to the JSON key "group_admins"; null when the group carries no admin connection.
     */
    @JsonProperty("group_admins")
    @Nullable
    final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel groupAdmins;
    public int hashCache;

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel() {
        this(new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the connection is written; a null connection is written as null, and the parcel
        // constructor then restores null.
        parcel.writeParcelable(this.groupAdmins, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same connection instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$Builder builder) {
        this.hashCache = 0;
        this.groupAdmins = builder.groupAdmins;
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel(Parcel parcel) {
        this.hashCache = 0;
        // Using the connection class's loader lets readParcelable find its CREATOR, which in turn
        // rebuilds the count and edges.
        this.groupAdmins = (FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel) parcel.readParcelable(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel.class.getClassLoader());
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return FetchGroupAdminIdsModels_FetchGroupAdminIdsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getGraphQLType() {
        // Group here, while the nested models report GroupAdminsConnection, GroupAdminsEdge and
        // User.
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false visit result for the group skips the whole admin list; a null connection ends
        // the walk after the group itself.
        if (graphQLModelVisitor.visit(this)) {
            if (this.groupAdmins != null) {
                this.groupAdmins.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
