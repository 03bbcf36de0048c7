package app.util2

import java.util.Collections

/** One-item lists and a list builder, as Kotlin's listOf and buildList give them. */
object ListUtils {

    @JvmStatic
    fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <T> of(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <T> toCollection(element: T): List<T> = Collections.singletonList(element)

    @JvmStatic
    fun <E> builder(): MutableList<E> = ArrayList()

    @JvmStatic
    fun <E> build(builder: MutableList<E>): List<E> = Collections.unmodifiableList(builder)
}
