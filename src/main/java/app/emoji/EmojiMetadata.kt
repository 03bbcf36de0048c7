package app.emoji

import java.nio.ByteBuffer

/**
 * The emoji font's metadata list (emoji2's flatbuffer MetadataList) as readMetadata finds it: the
 * root table at [position] in [buffer], with its vtable at [vtableStart], [vtableSize] bytes long.
 * kind is the merged class's constructor tag; readMetadata passes 0.
 */
class EmojiMetadata(val kind: Int) {
    var buffer: ByteBuffer? = null
    var position: Int = 0
    var vtableStart: Int = 0
    var vtableSize: Int = 0
}
