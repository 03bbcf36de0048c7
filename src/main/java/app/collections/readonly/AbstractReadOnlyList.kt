/*
 * Gives read-only lists their iterators, sublist views, element search and the List equality and
 * hash rules, so a subclass only has to supply size and element access.
 */
package app.collections.readonly

import iterators.ReadOnlyIterator

/**
 * This class provides a skeletal implementation of the read-only [List] interface.
 */
abstract class AbstractReadOnlyList<out E> : kotlin.collections.AbstractCollection<E>(), List<E> {

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int) = ReadOnlyListIterator(this, index)

    override fun iterator(): Iterator<E> = ReadOnlyIterator(5, this)

    /**
     * Bounds are checked by ReadOnlySubList at construction, and the result is a view over this
     * list rather than a copy.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        ReadOnlySubList(this, fromIndex, toIndex)

    /**
     * Equal to any List with the same size and pairwise-equal elements in order; the size check is
     * needed because zip stops at the shorter list, so a longer list would otherwise match on its
     * prefix alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        return other.size == this.size && zip(other).all { it.first == it.second }
    }

    /**
     * indexOfFirst gives -1 when nothing equals the element.
     */
    override fun indexOf(element: @UnsafeVariance E): Int = indexOfFirst { it == element }

    override fun lastIndexOf(element: @UnsafeVariance E): Int = indexOfLast { it == element }

    /**
     * Uses the List hash formula so equal lists hash alike; elements hashing to 2 then 3 give
     * 31*(31*1+2)+3 = 1026, and null counts as 0.
     */
    override fun hashCode(): Int {
        var result = 1
        for (e in this) result = (31 * result + (e?.hashCode() ?: 0))
        return result
    }
}
