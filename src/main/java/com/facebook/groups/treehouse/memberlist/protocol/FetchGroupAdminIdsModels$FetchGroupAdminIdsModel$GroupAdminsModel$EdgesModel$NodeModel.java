/*
 * Holds one group admin node, an immutable value whose only data is a nullable id string. It moves
 * through JSON via the deserializer and serializer named on the class, and through an Android
 * Parcel via CREATOR and writeToParcel. Both the builder and parcel constructors copy the id and
 * zero hashCache. The node is the leaf of the visitor walk that starts at the group model.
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

@JsonDeserialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel implements FetchGroupAdminIdsInterfaces$FetchGroupAdminIds$GroupAdmins$Edges$Node, Cloneable {
    /**
     * Android calls createFromParcel to rebuild a node from the string that writeToParcel wrote,
     * and newArray to allocate typed arrays of nodes.
     */
    public static final Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel>() {
        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel(parcel);
        }

        @Override
        public final FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel[] newArray(int size) {
            return new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel[size];
        }
    };
    /**
     * Mapped to the JSON key "id"; may be null, and the Parcel string methods write a null id and
     * read it back as null.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    public int hashCache;

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel() {
        this(new FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel$Builder());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The id is the only value written, so the parcel constructor must read exactly one
        // string; a new field must be written and read in the same order on both sides.
        parcel.writeString(this.id);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone keeps the same id string and
            // hashCache value; any Throwable is passed on unchecked through sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel$Builder builder) {
        this.hashCache = 0;
        this.id = builder.id;
    }

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel$NodeModel(Parcel parcel) {
        this.hashCache = 0;
        this.id = parcel.readString();
    }

    @Nullable
    public final String getPrimaryKey() {
        // Returns the id unchanged, so a node without an id has a null primary key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the static field map held by the deserializer class, so every instance shares
        // one map.
        return FetchGroupAdminIdsModels_FetchGroupAdminIdsModel_GroupAdminsModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getGraphQLType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visit result is not checked because a node has no child models to descend into.
        graphQLModelVisitor.visit(this);
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
