package parsing

import java.util.Locale

/** A text value as read from a document. */
class ParsedValue(val text: String) {
    /** Trimmed, with inner whitespace runs made one space, in lower case. */
    fun normalized(): ParsedValue = ParsedValue(text.trim().replace(Regex("\\s+"), " ").lowercase(Locale.ROOT))

    override fun toString(): String = text

    override fun equals(other: Any?): Boolean = other is ParsedValue && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
