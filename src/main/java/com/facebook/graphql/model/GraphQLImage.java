/*
 * Carries an image's URI and dimensions between JSON, Parcel and flatbuffer forms. init reads
 * width and height from slots 1 and 2 at once. The URI in slot 0 is read lazily by getUri the
 * first time it is null. pack and the Parcel methods all use the order URI, width, height, so a
 * change must touch every one of them.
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
 * An image by its URI and size. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLImage implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("uri")
    @Nullable
    private String uri;
    /**
     * A primitive, so Jackson leaves 0 when the key is missing.
     */
    @JsonProperty("width")
    private int width;
    @JsonProperty("height")
    private int height;
    /**
     * Kept only for the lazy URI read; the sizes are copied out in init.
     */
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLImage> CREATOR = new Parcelable.Creator<GraphQLImage>() {
        @Override
        public final GraphQLImage createFromParcel(Parcel parcel) {
            return new GraphQLImage(parcel);
        }

        @Override
        public final GraphQLImage[] newArray(int size) {
            return new GraphQLImage[size];
        }
    };

    public GraphQLImage() {
    }

    /**
     * URI, width, height: the order in which writeToParcel writes them.
     */
    private GraphQLImage(Parcel parcel) {
        this.uri = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    @Nullable
    @JsonGetter("uri")
    public final String getUri() {
        // A URI that is missing from the table stays null and is read again on each call.
        if (this.buffer != null && this.uri == null) {
            this.uri = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.uri;
    }

    @JsonGetter("width")
    public final int getWidth() {
        return this.width;
    }

    @JsonGetter("height")
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A leaf: visiting it reaches nothing else.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        this.buffer = byteBuffer;
        this.offset = position;
        // These eager reads overwrite any sizes that Jackson or a Parcel set earlier; the URI, by
        // contrast, keeps an existing value.
        this.width = FlatBuffer.readInt(byteBuffer, position, 1);
        this.height = FlatBuffer.readInt(byteBuffer, position, 2);
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string goes in before startObject; the ints are written inline into the open table.
        int uriRef = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, uriRef);
        flatBufferBuilder.addInt(1, getWidth());
        flatBufferBuilder.addInt(2, getHeight());
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getUri());
        parcel.writeInt(getWidth());
        parcel.writeInt(getHeight());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
