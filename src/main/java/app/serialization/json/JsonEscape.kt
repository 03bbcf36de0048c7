/*
 * Writes a string as a double-quoted JSON literal into a StringBuilder. It looks up each
 * character's code in a table to find its escape sequence, and copies runs of unescaped characters
 * in bulk.
 */
package app.serialization.json

object JsonEscape {
    /**
     * Indexed by character code up to backslash (0x5C); a null entry means the character is copied
     * unchanged.
     */
    private val escapes: Array<String?> = with(Array<String?>(0x5d){ null }) {
        for (i in 0 until 0x20)
            this[i] = "\\u${(i shr 12).toHexChar()}${(i shr 8).toHexChar()}${(i shr 4).toHexChar()}${i.toHexChar()}"

        this[0x22] = "\\\""
        this[0x5C] = "\\\\"
        this[0x9] = "\\t"
        this[0x8] = "\\b"
        this[0xA] = "\\n"
        this[0xD] = "\\r"
        this[0xC] = "\\f"
        this
    }

    private val escapeFlags: ByteArray = with(ByteArray(0x5d)) {
        for (i in 0 until 0x20) {
            this[i] = 1 // <0x20 == unicode escaped
        }
        this[0x22] = 0x22
        this[0x5C] = 0x5C
        this[0x9] = 't'.code.toByte()
        this[0x8] = 'b'.code.toByte()
        this[0xA] = 'n'.code.toByte()
        this[0xD] = 'r'.code.toByte()
        this[0xC] = 'f'.code.toByte()
        this
    }

    /** [writeQuoted] with the string as first argument. */
    @JvmStatic
    @JvmName("writeQuotedOf")
    fun writeQuoted(value: String, builder: StringBuilder) = value.writeQuoted(builder)

    @JvmStatic
    fun String.writeQuoted(builder: StringBuilder) {
        val length = length
        var index = 0
        builder.append('\"')
        repeat(length) {
            // Characters at or above the table size, including all non-ASCII ones, are never
            // escaped.
            val escape = if (this[it].code < escapes.size) { escapes[this[it].code] } else null
            if (null != escape) {
                // index marks where the pending unescaped run starts; for a"b, the quote at
                // position 1 flushes "a", then index becomes 2.
                builder.append(this, index, it)
                builder.append(escape)
                index = it + 1
            }
        }
        // Flushes the tail; when nothing was escaped, index is still 0 and the whole string is
        // appended in one call.
        if (0 != index) builder.append(this, index, this.length)
        else builder.append(this)

        builder.append('\"')
    }

    /**
     * Keeps only the low four bits and yields lowercase digits, so 12 maps to 'c'.
     */
    private fun Int.toHexChar(): Char {
        val i = this and 0xF
        return (if (i < 0xA) { i + '0'.code } else { 'a'.code + i - 0xA }).toChar()
    }
}
