package helpers

/** Kotlin's collection builders as the decompiled composables call them. */
object CollectionHelpers {
    /** A read-only set of the one [element]. */
    @JvmStatic
    fun <T> setOf(element: T): Set<T> = kotlin.collections.setOf(element)
}
