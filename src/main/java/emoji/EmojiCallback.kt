package emoji

/** Told of each emoji found while text is scanned; [result] is what the scan returns. */
interface EmojiCallback {
    fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun result(): Any?
}
