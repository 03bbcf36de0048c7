package iterators

/**
 * Read-only iterators picked by [kind]:
 * - 5: the elements of a list ([source]) in order, by index.
 * Kinds the callers do not show are not written.
 */
class ReadOnlyIterator<out E>(private val kind: Int, private val source: List<E>) : Iterator<E> {
    private var index = 0

    init {
        if (kind != 5) throw IllegalStateException("ReadOnlyIterator kind $kind has no iterator")
    }

    override fun hasNext(): Boolean = index < source.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return source[index++]
    }
}
