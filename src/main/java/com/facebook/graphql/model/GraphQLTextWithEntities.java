/*
 * Holds a text's string. The string arrives from Jackson through the text field, from the private
 * Parcel constructor, or lazily from a flatbuffer table once init has given a buffer and position.
 * Every reader goes through getText: Jackson's getter, pack and writeToParcel. An instance that
 * only has a buffer therefore packs or parcels the string it reads. Slot 0 is used both for
 * writing in pack and for reading in getText.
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
 * A text. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLTextWithEntities implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("text")
    @Nullable
    private String text;
    /**
     * Null unless init ran; without it getText never touches a flatbuffer.
     */
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLTextWithEntities> CREATOR = new Parcelable.Creator<GraphQLTextWithEntities>() {
        @Override
        public final GraphQLTextWithEntities createFromParcel(Parcel parcel) {
            return new GraphQLTextWithEntities(parcel);
        }

        @Override
        public final GraphQLTextWithEntities[] newArray(int size) {
            return new GraphQLTextWithEntities[size];
        }
    };

    public GraphQLTextWithEntities() {
    }

    private GraphQLTextWithEntities(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Nullable
    @JsonGetter("text")
    public final String getText() {
        // A text set by Jackson or a Parcel is never replaced by the buffer's; a non-null value
        // read from the table is cached in the field.
        if (this.buffer != null && this.text == null) {
            this.text = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.text;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        this.buffer = byteBuffer;
        this.offset = position;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Created ahead of startObject because a flatbuffer builder can't write a string while a
        // table is open; the returned reference is then stored in slot 0.
        int textRef = flatBufferBuilder.createString(getText());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getText());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
