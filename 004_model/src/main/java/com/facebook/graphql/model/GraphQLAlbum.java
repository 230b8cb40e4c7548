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
 * A photo album. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLAlbum implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("name")
    @Nullable
    private String name;
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLAlbum> CREATOR = new Parcelable.Creator<GraphQLAlbum>() {
        @Override
        public final GraphQLAlbum createFromParcel(Parcel parcel) {
            return new GraphQLAlbum(parcel);
        }

        @Override
        public final GraphQLAlbum[] newArray(int i) {
            return new GraphQLAlbum[i];
        }
    };

    public GraphQLAlbum() {
    }

    private GraphQLAlbum(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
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

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int i) {
        this.buffer = byteBuffer;
        this.offset = i;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int idRef = flatBufferBuilder.createString(getId());
        int nameRef = flatBufferBuilder.createString(getName());
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, idRef);
        flatBufferBuilder.addReference(1, nameRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getId());
        parcel.writeString(getName());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
