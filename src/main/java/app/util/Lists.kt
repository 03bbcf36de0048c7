package app.util

/** A one-element list, as the saved-recipient merge starts from. */
object Lists {
    @JvmStatic
    fun of(element: Any?): List<Any?> = listOf(element)
}
