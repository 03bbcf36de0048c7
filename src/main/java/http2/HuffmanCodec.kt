package http2

import huffman.Node
import okhttp3.internal.http2.Huffman
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * The HPACK Huffman decoding tree (RFC 7541, appendix B). OkHttp keeps its tree private, so the
 * tree is built here from OkHttp's public encoder: each byte's code length and code bits are read
 * back from what the encoder writes for it.
 */
object HuffmanCodec {
    val root = Node()

    init {
        for (symbol in 0 until 256) {
            // Eight copies of a symbol fill whole bytes, so the encoded length in bytes is the
            // code length in bits.
            val bitCount = Huffman.encodedLength(ByteArray(8) { symbol.toByte() }.toByteString())
            val encoded = Buffer().also { Huffman.encode(ByteString.of(symbol.toByte()), it) }.readByteArray()
            var bits = 0L
            for (b in encoded) bits = (bits shl 8) or (b.toLong() and 0xff)
            val code = (bits ushr (encoded.size * 8 - bitCount)).toInt()
            addCode(symbol, code, bitCount)
        }
    }

    private fun addCode(symbol: Int, code: Int, codeBitCount: Int) {
        val terminal = Node(symbol, codeBitCount)
        var accumulatedBitCount = codeBitCount
        var node = root
        while (accumulatedBitCount > 8) {
            accumulatedBitCount -= 8
            val childIndex = code.ushr(accumulatedBitCount) and 0xff
            val children = node.children!!
            var child = children[childIndex]
            if (child == null) {
                child = Node()
                children[childIndex] = child
            }
            node = child
        }
        // The leaf fills every slot whose high bits are the code's last bits.
        val shift = 8 - accumulatedBitCount
        val start = code.shl(shift) and 0xff
        val end = 1 shl shift
        node.children!!.fill(terminal, start, start + end)
    }
}
