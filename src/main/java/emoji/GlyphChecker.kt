package emoji

/** Whether the system font can draw the characters of [text] from [start] to [end]. */
interface GlyphChecker {
    fun hasGlyph(text: CharSequence, start: Int, end: Int, sdkAdded: Int): Boolean
}
