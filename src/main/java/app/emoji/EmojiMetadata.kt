package app.emoji

import java.nio.ByteBuffer

/**
 * A flatbuffer table of an emoji font's metadata (emoji2's MetadataList, kind 0) as the font reader
 * ([app.util2.readMetadata]) locates it: the little-endian [buffer], the table's [position] in it,
 * and where its vtable starts and how long it is.
 */
class EmojiMetadata(@JvmField val kind: Int) {
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var position: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0
}
