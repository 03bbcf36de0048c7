package app.formatters

/** Text formatters for list rows; kind 22 shows a formatted distance as it stands. */
class FormatterGroup(private val kind: Int) : (String) -> String {
    override fun invoke(text: String): String = when (kind) {
        22 -> text
        else -> throw IllegalStateException("FormatterGroup kind $kind")
    }
}
