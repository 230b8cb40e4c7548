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
 * How an item can be reported. Filled by Jackson, from a Parcel, or lazily from a flatbuffer
 * table (slots in field order).
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public final class GraphQLReportInfo implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("id")
    @Nullable
    private String id;
    private ByteBuffer buffer;
    private int offset;
    public static final Parcelable.Creator<GraphQLReportInfo> CREATOR = new Parcelable.Creator<GraphQLReportInfo>() {
        @Override
        public final GraphQLReportInfo createFromParcel(Parcel parcel) {
            return new GraphQLReportInfo(parcel);
        }

        @Override
        public final GraphQLReportInfo[] newArray(int i) {
            return new GraphQLReportInfo[i];
        }
    };

    public GraphQLReportInfo() {
    }

    private GraphQLReportInfo(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
        if (this.buffer != null && this.id == null) {
            this.id = FlatBuffer.readString(this.buffer, this.offset, 0);
        }
        return this.id;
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
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, idRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getId());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
