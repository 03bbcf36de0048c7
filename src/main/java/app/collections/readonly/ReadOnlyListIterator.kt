package app.collections.readonly

/**
 * A list iterator over [list] starting before [index] (0 to size): it reads elements by index in
 * both directions and has no mutators.
 */
class ReadOnlyListIterator<out E>(private val list: List<E>, index: Int) : ListIterator<E> {
    private var cursor = index

    init {
        if (index < 0 || index > list.size) throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
    }

    override fun hasNext(): Boolean = cursor < list.size

    override fun hasPrevious(): Boolean = cursor > 0

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[cursor++]
    }

    override fun nextIndex(): Int = cursor

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--cursor]
    }

    override fun previousIndex(): Int = cursor - 1
}
