/*
 * Carries an actor's id, name, url and picture between JSON, Parcel and flatbuffer forms. After
 * init, each getter reads its slot from the buffer the first time its field is null and keeps the
 * result, so a value already set by Jackson or a Parcel is never replaced. pack writes slots 0 to
 * 3 in the order the getters read them, and writeToParcel writes in the order the Parcel
 * constructor reads, so each pair must change together. Visiting an actor also visits its picture
 * when the visitor asks to descend.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

/**
 * A person or page that acts, with its profile link and picture. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLActor implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("name")
    @Nullable
    private String name;
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("profile_picture")
    @Nullable
    private GraphQLImage profilePicture;
    /**
     * The table this actor was initialised from and its position in it; while buffer is null, the
     * getters return the fields as they are.
     */
    private ByteBuffer buffer;
    private int offset;
    /**
     * Android finds this through the static field named CREATOR when it rebuilds actors from a
     * Parcel.
     */
    public static final Parcelable.Creator<GraphQLActor> CREATOR = new Parcelable.Creator<GraphQLActor>() {
        @Override
        public final GraphQLActor createFromParcel(Parcel parcel) {
            return new GraphQLActor(parcel);
        }

        @Override
        public final GraphQLActor[] newArray(int size) {
            return new GraphQLActor[size];
        }
    };

    public GraphQLActor() {
    }

    /**
     * Reads id, name, url and then the picture, the order in which writeToParcel writes them.
     */
    private GraphQLActor(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.url = parcel.readString();
        this.profilePicture = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
        // Null marks a field as not yet read, so a slot that is empty in the table is read again
        // on every call.
        if (this.buffer != null && this.id == null) {
            this.id = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.id;
    }

    @Nullable
    @JsonGetter("name")
    public final String getName() {
        if (this.buffer != null && this.name == null) {
            this.name = FlatBuffer.readString(this.buffer, this.offset, 1);
        }
        return this.name;
    }

    @Nullable
    @JsonGetter("url")
    public final String getUrl() {
        if (this.buffer != null && this.url == null) {
            this.url = FlatBuffer.readString(this.buffer, this.offset, 2);
        }
        return this.url;
    }

    @Nullable
    @JsonGetter("profile_picture")
    public final GraphQLImage getProfilePicture() {
        if (this.buffer != null && this.profilePicture == null) {
            // Slot 3 holds a nested table, which is rebuilt as a GraphQLImage.
            this.profilePicture = FlatBuffer.readObject(this.buffer, this.offset, 3, GraphQLImage.class);
        }
        return this.profilePicture;
    }

    /**
     * The profile picture's URI, or null for an actor without a picture.
     */
    @Nullable
    public final String getProfilePictureURL() {
        return getProfilePicture() == null ? null : getProfilePicture().getUri();
    }

    public final GraphQLProfile toProfile() {
        // The profile keeps the id, name and url; the picture is not carried over.
        return new GraphQLProfile(getId(), getName(), getUrl());
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result from visit stops the walk at this actor.
        if (graphQLModelVisitor.visit(this)) {
            if (getProfilePicture() != null) {
                getProfilePicture().accept(graphQLModelVisitor);
            }
        }
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        // Only the reference is kept; slots are read later, on first use.
        this.buffer = byteBuffer;
        this.offset = position;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The strings and the nested picture are built before startObject, because a FlatBuffers
        // table cannot take a child that is built while the table is open.
        int idRef = flatBufferBuilder.createString(getId());
        int nameRef = flatBufferBuilder.createString(getName());
        int urlRef = flatBufferBuilder.createString(getUrl());
        int profilePictureRef = flatBufferBuilder.createObject(getProfilePicture());
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, idRef);
        flatBufferBuilder.addReference(1, nameRef);
        flatBufferBuilder.addReference(2, urlRef);
        flatBufferBuilder.addReference(3, profilePictureRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing through the getters pulls any buffer-backed value into the Parcel.
        parcel.writeString(getId());
        parcel.writeString(getName());
        parcel.writeString(getUrl());
        parcel.writeParcelable(getProfilePicture(), flags);
    }

    @Override
    public final int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
