package markdown

/** A markdown block being parsed. */
interface BlockSource

/** A paragraph being parsed, with the text gathered so far. */
class ParagraphSource : BlockSource {
    val content = StringBuilder()
}
