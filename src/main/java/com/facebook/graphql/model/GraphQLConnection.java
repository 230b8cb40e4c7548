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

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/**
 * A connection to a list of objects, by the count of them (event members, inline activities,
 * ...). Filled by Jackson, from a Parcel, or from a flatbuffer table (count in slot 0). Each kind
 * is a subclass with its own CREATOR.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class GraphQLConnection implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("count")
    private int count;

    /**
     * The Parcel creator of a kind of connection, which reads its count.
     */
    protected static <T extends GraphQLConnection> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public final T createFromParcel(Parcel parcel) {
                try {
                    T connection = type.getDeclaredConstructor().newInstance();
                    ((GraphQLConnection) connection).count = parcel.readInt();
                    return connection;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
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
    public final void init(ByteBuffer byteBuffer, int position) {
        this.count = FlatBuffer.readInt(byteBuffer, position, 0);
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addInt(0, getCount());
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getCount());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
