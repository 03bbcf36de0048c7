package parsing

/** Reads a decimal number from text, as Kotlin's toDoubleOrNull does: null when it is not one. */
object NumberParser {
    @JvmStatic
    fun parseDouble(text: String): Double? = text.toDoubleOrNull()
}
