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

/**
 * The members of an event. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLEventMembersConnection implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("count")
    private int count;
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLEventMembersConnection> CREATOR = new Parcelable.Creator<GraphQLEventMembersConnection>() {
        @Override
        public final GraphQLEventMembersConnection createFromParcel(Parcel parcel) {
            return new GraphQLEventMembersConnection(parcel);
        }

        @Override
        public final GraphQLEventMembersConnection[] newArray(int i) {
            return new GraphQLEventMembersConnection[i];
        }
    };

    public GraphQLEventMembersConnection() {
    }

    private GraphQLEventMembersConnection(Parcel parcel) {
        this.count = parcel.readInt();
    }

    @JsonGetter("count")
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int i) {
        this.buffer = byteBuffer;
        this.offset = i;
        this.count = FlatBuffer.readInt(byteBuffer, i, 0);
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addInt(0, getCount());
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getCount());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
