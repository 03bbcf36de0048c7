/*
 * Decodes HPACK header data from an okio source: prefix integers, literal or Huffman-coded
 * strings, and a dynamic table of recent headers. The table fills from the end of its array toward
 * the front, so nextHeaderIndex is the next free slot, the newest entry sits just after it and the
 * oldest sits at the end. insertHeader, evictToRecoverBytes and getName rely on that layout, with
 * headerCount and dynamicTableByteCount kept in step with the stored entries.
 */
package hpack

import okhttp3.internal.http2.Header
import http2.HeaderTable
import http2.HuffmanCodec
import huffman.Node
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class HpackReader {
  lateinit var headerList: ArrayList<Header>
  lateinit var source: BufferedSource
  lateinit var dynamicTable: Array<Header?>
  var nextHeaderIndex = 0
  var headerCount = 0
  var dynamicTableByteCount = 0
  var maxTableSize = 0

  /**
   * Drops entries from the oldest end until the requested bytes are freed or none remain, shifts
   * the survivors toward the end, and returns how many were removed; zero or negative requests
   * evict nothing.
   */
  fun evictToRecoverBytes(bytesToRecover: Int): Int {
    var bytesToRecover = bytesToRecover
    var entriesToEvict = 0
    if (bytesToRecover > 0) {
      var i = dynamicTable.size - 1
      while (i >= nextHeaderIndex && bytesToRecover > 0) {
        val toEvict: Header = dynamicTable[i]!!
        bytesToRecover -= toEvict.hpackSize
        dynamicTableByteCount -= toEvict.hpackSize
        headerCount--
        entriesToEvict++
        i--
      }
      System.arraycopy(
        dynamicTable,
        nextHeaderIndex + 1,
        dynamicTable,
        nextHeaderIndex + 1 + entriesToEvict,
        headerCount
      )
      nextHeaderIndex += entriesToEvict
    }
    return entriesToEvict
  }

  @Throws(IOException::class)
  fun getName(index: Int): ByteString {
    if (index >= 0 && index <= HeaderTable.STATIC_HEADER_TABLE.size - 1) {
      return HeaderTable.STATIC_HEADER_TABLE[index].name
    } else {
      // Indices past the static table count into the dynamic table from the newest entry: an index
      // equal to the static table's size maps to slot nextHeaderIndex + 1.
      val dynamicTableOffset = index - HeaderTable.STATIC_HEADER_TABLE.size
      val dynamicTableIndex = nextHeaderIndex + 1 + dynamicTableOffset
      if (dynamicTableIndex >= 0 && dynamicTableIndex < dynamicTable.size) {
        return dynamicTable[dynamicTableIndex]!!.name
      } else {
        throw IOException("Header index too large ${index + 1}")
      }
    }
  }

  fun insertHeader(entry: Header) {
    headerList.add(entry)

    val delta = entry.hpackSize

    // Evict oldest entries until we're under the new maximum size.
    if (delta > maxTableSize) {
      // An entry larger than the whole table empties the table and is not stored there, though it
      // is still in headerList.
      dynamicTable.fill(null)
      nextHeaderIndex = dynamicTable.size - 1
      headerCount = 0
      dynamicTableByteCount = 0
      return
    }

    evictToRecoverBytes(dynamicTableByteCount + delta - maxTableSize)
    // Doubling copies the old entries into the second half, so a full table of 8 becomes 16 with
    // entries in slots 8 to 15 and the next free slot at 7.
    if (headerCount + 1 > dynamicTable.size) { // Need to grow the dynamic table.
      val doubled = arrayOfNulls<Header?>(dynamicTable.size * 2)
      System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
      nextHeaderIndex = dynamicTable.size - 1
      dynamicTable = doubled
    }
    dynamicTable[nextHeaderIndex--] = entry
    headerCount++
    dynamicTableByteCount += delta
  }

  @Throws(IOException::class)
  fun readByteString(): ByteString {
    val firstByte = source.readByte()

    val huffmanDecode = (firstByte.toInt() and 0x80) == 0x80 // 1NNNNNNN
    val length = readInt(firstByte.toInt() and 0xff, 0x7f) // LLLLLLL
    return if (huffmanDecode) {
      readHuffman(length.toLong())
    } else {
      source.readByteString(length.toLong())
    }
  }

  @Throws(IOException::class)
  private fun readHuffman(length: Long): ByteString {
    val sink = Buffer()
    var node: Node = HuffmanCodec.root
    var accumulatedBits = 0
    var accumulatedBitCount = 0
    for (l in 0 until length) {
      val byteValue = source.readByte().toInt() and 0xFF
      accumulatedBits = (accumulatedBits shl 8) or byteValue
      accumulatedBitCount += 8
      // Each pass uses the top 8 unconsumed bits to pick a child; a leaf consumes only its own bit
      // length, so leftover bits carry into the next symbol.
      while (accumulatedBitCount >= 8) {
        val childIndex = accumulatedBits ushr (accumulatedBitCount - 8) and 0xFF
        node = node.children!![childIndex]!!
        if (node.children == null) {
          sink.writeByte(node.symbol)
          accumulatedBitCount -= node.bitLength
          node = HuffmanCodec.root
        } else {
          accumulatedBitCount -= 8
        }
      }
    }
    // Remaining bits are left-aligned into one byte; decoding stops at an inner node or at a
    // symbol longer than the bits left, so those bits are treated as padding.
    while (accumulatedBitCount > 0) {
      val childIndex = accumulatedBits shl 8 - accumulatedBitCount and 0xFF
      node = node.children!![childIndex]!!
      if (node.children != null || node.bitLength > accumulatedBitCount) {
        break
      }
      sink.writeByte(node.symbol)
      accumulatedBitCount -= node.bitLength
      node = HuffmanCodec.root
    }
    return sink.readByteString()
  }

  @Throws(IOException::class)
  fun readInt(firstByte: Int, prefixMask: Int): Int {
    val prefix = firstByte and prefixMask
    // With mask 0x7f, a first byte of 10 returns 10 directly, while 0x7f followed by 0x81 and 0x01
    // gives 127 + 1 + (1 shl 7) = 256.
    if (prefix < prefixMask) {
      return prefix // This was a single byte value.
    }

    // This is a multibyte value. Read 7 bits at a time.
    var result = prefixMask.toLong()
    var shift = 0
    while (true) {
      val b: Int = source.readByte().toInt() and 0xff
      if ((b and 0x80) != 0) { // Equivalent to (b >= 128) since b is in 0..255.
        result += ((b and 0x7f).toLong() shl shift) // Accumulate last seven bits.
        shift += 7
        // Throws once the value passes Int.MAX_VALUE or on a fifth continuation byte.
        if (result > Int.MAX_VALUE || shift > 28) {
          throw IOException("HPACK integer too large")
        }
      } else {
        result += (b.toLong() shl shift) // Final byte.
        if (result > Int.MAX_VALUE) {
          throw IOException("HPACK integer too large")
        }
        break
      }
    }
    return result.toInt()
  }
}
