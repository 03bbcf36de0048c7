package emoji;

import java.nio.ByteBuffer;

/**
 * One emoji's entry in the flatbuffer metadata (emoji2's MetadataItem): a table at [position] in
 * [buffer], whose fields are found through its vtable.
 */
public final class EmojiMetadataItem {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataItem(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of the field at vtable slot [vtableOffset] from the table start; 0 when absent. */
    public int offsetOf(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Field 1 (vtable slot 6): whether the emoji is drawn in emoji style by default. */
    public boolean emojiStyle() {
        int offset = offsetOf(6);
        return offset != 0 && buffer.get(offset + position) != 0;
    }
}
