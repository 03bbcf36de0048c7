package emojimetadata

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A table of the emoji metadata flatbuffer (the font's "meta" table): the list table at the root,
 * or one of its items. [offsetOf] reads a field's offset from the table's vtable (0 = absent).
 */
class MetadataList(val buffer: ByteBuffer, val position: Int) {

    fun offsetOf(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** The length of the vector in the field at [vtableOffset] (0 if absent). */
    fun vectorLength(vtableOffset: Int): Int {
        val offset = offsetOf(vtableOffset)
        if (offset == 0) return 0
        val start = offset + position
        return buffer.getInt(start + buffer.getInt(start))
    }

    /** The position of the first element of the vector in the field at [vtableOffset]. */
    fun vectorStart(vtableOffset: Int): Int {
        val start = offsetOf(vtableOffset) + position
        return start + buffer.getInt(start) + 4
    }

    /** Element [index] of the table vector in the field at [vtableOffset]. */
    fun table(vtableOffset: Int, index: Int): MetadataList {
        val element = vectorStart(vtableOffset) + index * 4
        return MetadataList(buffer, element + buffer.getInt(element))
    }

    companion object {
        /** The root table of a metadata buffer. */
        @JvmStatic
        fun root(buffer: ByteBuffer): MetadataList {
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            return MetadataList(buffer, buffer.getInt(buffer.position()) + buffer.position())
        }
    }
}
