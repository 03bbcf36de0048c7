/*
 * A ChunkBase subclass that adds a public byte array and size, and passes the direct-buffer choice
 * to the base.
 */
package app.transfer.buffers;

import app.transfer.base.ChunkBase;

public final class ChunkBuffer extends ChunkBase {
    public ChunkBuffer(boolean withDirectBuffer) {
        super(withDirectBuffer);
    }

    public byte[] data;
    public int size;

}
