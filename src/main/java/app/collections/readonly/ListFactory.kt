package app.collections.readonly

/** Read-only lists of the given elements (Kotlin's listOf). */
object ListFactory {
    fun <T> of(vararg elements: T): List<T> = readOnlyListOf(*elements)
}
