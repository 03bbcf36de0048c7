package app.transfer.base;

/**
 * The base of a transfer chunk (ChunkBuffer, OutgoingChunk): whether the chunk's bytes are meant
 * for a direct buffer.
 */
public abstract class ChunkBase {
    public final boolean directBuffer;

    protected ChunkBase(boolean directBuffer) {
        this.directBuffer = directBuffer;
    }
}
