/*
 * Carries an event's start and end strings between JSON, Parcel and flatbuffer forms. After init,
 * each getter reads its slot the first time its field is null and keeps the value, so values set
 * by Jackson or a Parcel take precedence over the buffer. pack writes start to slot 0 and end to
 * slot 1, the slots the getters read. The Parcel constructor reads in the order writeToParcel
 * writes.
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
 * The start and end of an event. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLEventTimeRange implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("start")
    @Nullable
    private String start;
    @JsonProperty("end")
    @Nullable
    private String end;
    /**
     * Set only by init; while it is null, the getters return the fields unchanged.
     */
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLEventTimeRange> CREATOR = new Parcelable.Creator<GraphQLEventTimeRange>() {
        @Override
        public final GraphQLEventTimeRange createFromParcel(Parcel parcel) {
            return new GraphQLEventTimeRange(parcel);
        }

        @Override
        public final GraphQLEventTimeRange[] newArray(int size) {
            return new GraphQLEventTimeRange[size];
        }
    };

    public GraphQLEventTimeRange() {
    }

    /**
     * Start first, then end, mirroring writeToParcel.
     */
    private GraphQLEventTimeRange(Parcel parcel) {
        this.start = parcel.readString();
        this.end = parcel.readString();
    }

    @Nullable
    @JsonGetter("start")
    public final String getStart() {
        // A slot that is empty in the table leaves the field null, so it is read again on later
        // calls.
        if (this.buffer != null && this.start == null) {
            this.start = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.start;
    }

    @Nullable
    @JsonGetter("end")
    public final String getEnd() {
        if (this.buffer != null && this.end == null) {
            this.end = FlatBuffer.readString(this.buffer, this.offset, 1);
        }
        return this.end;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no children, so the visitor's answer has nothing to stop.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        // Keeps only the reference; nothing is read until a getter runs.
        this.buffer = byteBuffer;
        this.offset = position;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both strings are built before startObject opens the table, as FlatBuffers requires.
        int startRef = flatBufferBuilder.createString(getStart());
        int endRef = flatBufferBuilder.createString(getEnd());
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, startRef);
        flatBufferBuilder.addReference(1, endRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Going through the getters copies buffer-backed values into the Parcel.
        parcel.writeString(getStart());
        parcel.writeString(getEnd());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
