/*
 * Gives an ItemSource's adapter a new list, and finds the emoji data map in a font buffer.
 * readMetadata walks a big-endian table directory to the 'meta' table, then that table's entries
 * to the emoji map, and returns an EmojiMetadata pointing into a duplicate of the buffer. The
 * duplicate keeps the caller's position untouched, and both failure paths throw the same
 * IOException.
 */
package app.util2

import app.action.ActionRunner
import app.emoji.EmojiMetadata
import app.list.diff.ItemSource
import app.list.diff.LocatableAdapter
import app.list.diff.DiffItem
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

public fun ItemSource.submitItems(list: List<Any>) {
    // The receiver must really be a LocatableAdapter or this throws ClassCastException, and list
    // elements are not checked here.
    val adapter = this as LocatableAdapter
    @Suppress("UNCHECKED_CAST")
    adapter.submitList(list as List<DiffItem>, ActionRunner(null, 9))
}

/**
 * Locates the emoji metadata table inside a font file and wraps it for reading.
 */
public fun readMetadata(buffer: MappedByteBuffer): EmojiMetadata {
    val duplicate = buffer.duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    duplicate.position(duplicate.position() + 4)
    // This is an unsigned 16-bit count read after 4 skipped bytes; more than 100 records is
    // rejected.
    val recordCount = duplicate.short.toInt() and 65535
    if (recordCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    duplicate.position(duplicate.position() + 6)
    var foundOffset = -1L
    // Each record is 16 bytes: the tag, 4 skipped bytes, an unsigned offset from the buffer start,
    // then 4 more skipped bytes.
    for (i in 0 until recordCount) {
        val tag = duplicate.int

        duplicate.position(duplicate.position() + 4)

        val offset = duplicate.int.toLong() and 0xffffffffL

        duplicate.position(duplicate.position() + 4)

        // 'meta' table
        if (1835365473 == tag) {
            foundOffset = offset
            break
        }
    }
    if (foundOffset != -1L) {
        duplicate.position(duplicate.position() + (foundOffset - duplicate.position()).toInt())
        // The table's entry count follows 12 skipped bytes, and each 12-byte entry is a tag, an
        // offset and a discarded int.
        duplicate.position(duplicate.position() + 12)
        val recordCount = duplicate.int.toLong() and 0xffffffffL
        for (i in 0 until recordCount) {
            val tag = duplicate.int

            val offset = duplicate.int.toLong() and 0xffffffffL

            duplicate.int
            // 'Emji' or 'emji' data map
            if (1164798569 == tag || 1701669481 == tag) {
                // Entry offsets are relative to the table, so a table at 400 with an entry offset
                // of 36 puts the data at 436.
                duplicate.position((offset + foundOffset).toInt())
                val metadata = EmojiMetadata(0)
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                // Reads are little-endian from here. The int at the data start leads to the root
                // table, and the int there is subtracted to find the vtable.
                val tablePosition = duplicate.position() + duplicate.getInt(duplicate.position())
                metadata.buffer = duplicate
                metadata.position = tablePosition
                val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                metadata.vtableStart = vtableStart
                metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                return metadata
            }
        }
    }
    throw IOException("Cannot read metadata.")
}
