package app.collections.readonly

/** A read-only list of [elements] (Kotlin's listOf). */
fun <T> readOnlyListOf(vararg elements: T): List<T> = elements.asList()

/** The lists joined one after another into one read-only list (Kotlin's flatten). */
fun <T> Iterable<Iterable<T>>.toReadOnlyList(): List<T> = flatten()
