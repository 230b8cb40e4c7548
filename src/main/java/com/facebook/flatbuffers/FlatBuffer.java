/*
 * Static readers for one slot of a flatbuffer table at a given byte position: each read wraps the
 * table in a Slots view, resolves the slot through the table's vtable, and returns the empty value
 * when the slot is absent or reads the value where the slot points. Nested tables and lists of
 * tables become models made through their no-argument constructor and pointed at their table by
 * init.
 */
package com.facebook.flatbuffers;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Reads the slots of a flatbuffer table that {@link FlatBufferBuilder} wrote. An empty slot reads
 * as 0, as the given default, or as null.
 */
public final class FlatBuffer {
    private FlatBuffer() {
    }

    private static final class Slots extends Table {
        Slots(ByteBuffer byteBuffer, int position) {
            __reset(position, byteBuffer);
        }

        /** The slot's position in the buffer, or 0 when the slot is empty. */
        int at(int slot) {
            // Vtable entries start 4 bytes in, after the vtable's size and the table's size, and
            // take 2 bytes each: slot 0 is read at 4, slot 3 at 10; a stored offset of 0 means the
            // field was not written.
            int offset = __offset(4 + 2 * slot);
            return offset == 0 ? 0 : bb_pos + offset;
        }

        String string(int position) {
            return __string(position);
        }

        int target(int position) {
            return __indirect(position);
        }

        int vectorLength(int position) {
            return bb.getInt(target(position));
        }
    }

    /**
     * The root table of a buffer that {@link FlatBufferBuilder#finish} returned, as a model.
     */
    public static <T extends Flattenable> T getRootAsFlattenable(ByteBuffer byteBuffer, Class<T> modelClass) {
        // The buffer begins with the root table's offset from the buffer's position; if position 0
        // holds 12, the root table starts at 12.
        return newModel(byteBuffer, byteBuffer.position() + byteBuffer.getInt(byteBuffer.position()), modelClass);
    }

    public static byte readByte(ByteBuffer byteBuffer, int position, int slot) {
        int at = new Slots(byteBuffer, position).at(slot);
        return at == 0 ? 0 : byteBuffer.get(at);
    }

    public static int readInt(ByteBuffer byteBuffer, int position, int slot) {
        int at = new Slots(byteBuffer, position).at(slot);
        return at == 0 ? 0 : byteBuffer.getInt(at);
    }

    public static long readLong(ByteBuffer byteBuffer, int position, int slot, long defaultValue) {
        int at = new Slots(byteBuffer, position).at(slot);
        return at == 0 ? defaultValue : byteBuffer.getLong(at);
    }

    @Nullable
    public static <E extends Enum<E>> E readEnum(ByteBuffer byteBuffer, int position, int slot, Class<E> enumClass) {
        int at = new Slots(byteBuffer, position).at(slot);
        // The stored short is used as an index into the enum's constants, so it reads back as the
        // constant with that ordinal.
        return at == 0 ? null : enumClass.getEnumConstants()[byteBuffer.getShort(at)];
    }

    @Nullable
    public static String readString(ByteBuffer byteBuffer, int position, int slot) {
        Slots slots = new Slots(byteBuffer, position);
        int at = slots.at(slot);
        return at == 0 ? null : slots.string(at);
    }

    @Nullable
    public static <T extends Flattenable> T readObject(ByteBuffer byteBuffer, int position, int slot, Class<T> modelClass) {
        Slots slots = new Slots(byteBuffer, position);
        int at = slots.at(slot);
        // An object slot holds an offset to the child table; target follows it to the child's
        // absolute position.
        return at == 0 ? null : newModel(byteBuffer, slots.target(at), modelClass);
    }

    @Nullable
    public static ArrayList<String> readStringList(ByteBuffer byteBuffer, int position, int slot) {
        Slots slots = new Slots(byteBuffer, position);
        int at = slots.at(slot);
        if (at == 0) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        // A vector begins with its element count as an int, followed by 4-byte elements, so
        // element i sits at start + 4 + 4 * i, and each element is an offset to a string or table.
        int elements = slots.target(at) + 4;
        for (int i = 0; i < slots.vectorLength(at); i++) {
            list.add(slots.string(elements + 4 * i));
        }
        return list;
    }

    @Nullable
    public static <T extends Flattenable> ArrayList<T> readObjectList(ByteBuffer byteBuffer, int position, int slot, Class<T> modelClass) {
        Slots slots = new Slots(byteBuffer, position);
        int at = slots.at(slot);
        if (at == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        int elements = slots.target(at) + 4;
        for (int i = 0; i < slots.vectorLength(at); i++) {
            list.add(newModel(byteBuffer, slots.target(elements + 4 * i), modelClass));
        }
        return list;
    }

    private static <T extends Flattenable> T newModel(ByteBuffer byteBuffer, int position, Class<T> modelClass) {
        try {
            // The model class needs an accessible no-argument constructor; otherwise the read
            // fails with IllegalStateException.
            T model = modelClass.getDeclaredConstructor().newInstance();
            model.init(byteBuffer, position);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
