package emoji

/**
 * Marks the glyph of [sequence] as an exception to the default emoji style (emoji2's
 * MarkExclusionCallback), when the scan finds it spanning the whole sequence; [mode] 0 is that
 * marking, the only mode the scans use.
 */
class EmojiPrecomputeCallback(private val sequence: String, private val mode: Byte) : EmojiCallback {
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if (start == 0 && end == sequence.length) {
            glyph.setExclusion(mode.toInt() == 0)
            return false
        }
        return true
    }

    override fun result(): Any? = this
}
