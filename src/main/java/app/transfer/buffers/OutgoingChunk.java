/*
 * A ChunkBase subclass that adds a public size and byte array, and passes the direct-buffer flag
 * to the base.
 */
package app.transfer.buffers;

import app.transfer.base.ChunkBase;

public final class OutgoingChunk extends ChunkBase {

    public OutgoingChunk(boolean directBuffer) {
        super(directBuffer);
    }

    public int size;
    public byte[] data;

}
