/*
 * Base for objects with an id and a name that move between JSON, Parcel and flatbuffer forms. The
 * getters and the visitor, flatbuffer and Parcel methods are final, so a kind cannot change how
 * these fields are read or written. After init, each getter reads slot 0 or 1 the first time its
 * field is null. The Parcel creator builds the concrete kind by reflection and fills id then name,
 * the order writeToParcel writes. JSON output leaves out a null id or name.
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
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

/**
 * Any object with an id, and a name where it has one (groups, pages, places, photos, ...). Filled
 * by Jackson, from a Parcel, or lazily from a flatbuffer table (id in slot 0, name in slot 1).
 * Each kind is a subclass with its own CREATOR.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GraphQLNode implements Parcelable, Flattenable, GraphQLVisitableModel {
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("name")
    @Nullable
    private String name;
    /**
     * Set by init; while buffer is null, the getters return the fields as they are.
     */
    private ByteBuffer buffer;
    private int offset;
    /**
     * Rebuilds plain GraphQLNode instances from a Parcel.
     */
    public static final Parcelable.Creator<GraphQLNode> CREATOR = creator(GraphQLNode.class);

    /**
     * The Parcel creator of a kind of node, which reads its id and name.
     */
    protected static <T extends GraphQLNode> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public final T createFromParcel(Parcel parcel) {
                try {
                    // Needs a no-argument constructor that this call can reach; any reflective
                    // failure becomes an IllegalStateException.
                    T node = type.getDeclaredConstructor().newInstance();
                    // Widening to GraphQLNode is what lets this code set the private fields, which
                    // are not members of the type variable T.
                    GraphQLNode fields = node;
                    fields.id = parcel.readString();
                    fields.name = parcel.readString();
                    return node;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T[] newArray(int size) {
                // The array is made reflectively because T is erased and new T[size] is not
                // allowed.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
        // A slot that is empty in the table leaves the field null, so it is read again on each
        // call.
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
        // A leaf for the visitor; nothing below it is visited.
        graphQLModelVisitor.visit(this);
    }

    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        this.buffer = byteBuffer;
        this.offset = position;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both strings are created before startObject opens the table, as FlatBuffers requires.
        int idRef = flatBufferBuilder.createString(getId());
        int nameRef = flatBufferBuilder.createString(getName());
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, idRef);
        flatBufferBuilder.addReference(1, nameRef);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through the getters, so a buffer-backed node parcels its real values.
        parcel.writeString(getId());
        parcel.writeString(getName());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
