/*
 * Holds a privacy scope's label. The label arrives from Jackson through the label field, from the
 * private Parcel constructor, or on first read from a flatbuffer table that init points at.
 * getLabel is the single way out: pack, writeToParcel and Jackson's getter all go through it, so a
 * scope backed only by a buffer still writes its label. The label sits in slot 0 both when packed
 * and when read, and the two must stay in step.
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
 * Who can see an item. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLPrivacyScope implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("label")
    @Nullable
    private String label;
    /**
     * Set only by init; while it is null, getLabel returns the field as it stands.
     */
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLPrivacyScope> CREATOR = new Parcelable.Creator<GraphQLPrivacyScope>() {
        @Override
        public final GraphQLPrivacyScope createFromParcel(Parcel parcel) {
            return new GraphQLPrivacyScope(parcel);
        }

        @Override
        public final GraphQLPrivacyScope[] newArray(int size) {
            return new GraphQLPrivacyScope[size];
        }
    };

    public GraphQLPrivacyScope() {
    }

    private GraphQLPrivacyScope(Parcel parcel) {
        this.label = parcel.readString();
    }

    @Nullable
    @JsonGetter("label")
    public final String getLabel() {
        // A label already set wins over the buffer, and a label once read is kept, so a non-null
        // result comes from the table only once.
        if (this.buffer != null && this.label == null) {
            this.label = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.label;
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
        // The string is built before startObject, since a flatbuffer builder can't write other
        // data while a table is open.
        int labelRef = flatBufferBuilder.createString(getLabel());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, labelRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getLabel());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
