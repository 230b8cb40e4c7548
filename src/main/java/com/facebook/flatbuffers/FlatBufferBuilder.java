package com.facebook.flatbuffers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

/**
 * Builds flatbuffer tables with Google's builder. Children (objects, strings) are created before
 * startObject(); the slots added between startObject() and endObject() are written at
 * endObject(), after the vectors that addReferences() asks for, since a vector can't be created
 * inside a table. Reference 0 means "absent" and leaves its slot empty.
 */
public class FlatBufferBuilder {
    private final com.google.flatbuffers.FlatBufferBuilder builder;
    private final List<Consumer<com.google.flatbuffers.FlatBufferBuilder>> slots = new ArrayList<>();
    private final List<int[]> vectors = new ArrayList<>();
    private int slotCount;

    public FlatBufferBuilder(int initialSize) {
        this.builder = new com.google.flatbuffers.FlatBufferBuilder(initialSize);
    }

    public int createObject(@Nullable Flattenable object) {
        return object == null ? 0 : object.pack(this);
    }

    public int[] createObjects(List<? extends Flattenable> objects) {
        int[] refs = new int[objects.size()];
        for (int i = 0; i < refs.length; i++) {
            refs[i] = createObject(objects.get(i));
        }
        return refs;
    }

    public int createString(@Nullable String string) {
        return string == null ? 0 : builder.createString(string);
    }

    public int[] createStrings(List<String> strings) {
        int[] refs = new int[strings.size()];
        for (int i = 0; i < refs.length; i++) {
            refs[i] = createString(strings.get(i));
        }
        return refs;
    }

    public void startObject(int slotCount) {
        this.slotCount = slotCount;
        slots.clear();
        vectors.clear();
    }

    public void addByte(int slot, byte value) {
        slots.add(b -> b.addByte(slot, value, 0));
    }

    public void addInt(int slot, int value) {
        slots.add(b -> b.addInt(slot, value, 0));
    }

    public void addLong(int slot, long value, long defaultValue) {
        slots.add(b -> b.addLong(slot, value, defaultValue));
    }

    /**
     * Stores the enum's ordinal; a null enum leaves the slot empty.
     */
    public void addEnum(int slot, @Nullable Enum<?> value) {
        if (value != null) {
            slots.add(b -> b.addShort(slot, (short) value.ordinal(), -1));
        }
    }

    public void addReference(int slot, int ref) {
        if (ref != 0) {
            slots.add(b -> b.addOffset(slot, ref, 0));
        }
    }

    public void addReferences(int slot, int[] refs) {
        int index = vectors.size();
        vectors.add(refs);
        slots.add(b -> b.addOffset(slot, vectors.get(index)[0], 0));
    }

    public int endObject() {
        for (int i = 0; i < vectors.size(); i++) {
            vectors.set(i, new int[] {builder.createVectorOfTables(vectors.get(i))});
        }
        builder.startTable(slotCount);
        for (Consumer<com.google.flatbuffers.FlatBufferBuilder> slot : slots) {
            slot.accept(builder);
        }
        return builder.endTable();
    }

    /**
     * Finishes the buffer with the given table as its root, and returns the buffer.
     */
    public ByteBuffer finish(int rootRef) {
        builder.finish(rootRef);
        return builder.dataBuffer();
    }
}
