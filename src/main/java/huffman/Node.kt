package huffman

/**
 * A node of the HPACK Huffman decoding tree (OkHttp keeps its own private): an inner node has 256
 * children, one per next byte; a leaf has none and holds the decoded symbol and how many bits of
 * its last byte the code takes.
 */
class Node {
    val children: Array<Node?>?
    val symbol: Int
    val bitLength: Int

    /** An inner node. */
    constructor() {
        children = arrayOfNulls(256)
        symbol = 0
        bitLength = 0
    }

    /** A leaf for [symbol], whose code is [bits] long: it takes the code's bits in its last byte (8 for a whole byte). */
    constructor(symbol: Int, bits: Int) {
        children = null
        this.symbol = symbol
        val b = bits and 0x07
        bitLength = if (b == 0) 8 else b
    }
}
