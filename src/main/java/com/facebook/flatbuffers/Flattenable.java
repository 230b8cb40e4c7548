package com.facebook.flatbuffers;

import java.nio.ByteBuffer;

/**
 * A model that can be packed into a flatbuffer table and read back from one.
 */
public interface Flattenable {
    /**
     * Points the model at its table, which starts at the given position of the buffer.
     */
    void init(ByteBuffer byteBuffer, int position);

    /**
     * Writes the model as a table and returns the table's reference.
     */
    int pack(FlatBufferBuilder flatBufferBuilder);
}
