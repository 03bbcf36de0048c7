/*
 * Exposes a mutable set through the read-only Collection interface while also offering public add,
 * remove, clear, removeAll and retainAll. Duplicates are dropped and null is accepted. The
 * iterator is the set's own mutable one, so removing through it changes the contents.
 */
package ui.layout

class ReadOnlyCollection : Collection<Any?> {

    val set = mutableSetOf<Any?>()

    override fun contains(element: Any?): Boolean {
        return set.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return set.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return set.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> {
        return set.iterator()
    }

    fun add(element: Any?): Boolean {
        return set.add(element)
    }

    fun clear() {
        set.clear()
    }

    fun remove(element: Any?): Boolean {
        return set.remove(element)
    }

    fun removeAll(elements: Collection<Any?>): Boolean {
        return set.removeAll(elements)
    }

    fun retainAll(elements: Collection<Any?>): Boolean {
        return set.retainAll(elements)
    }

    override val size: Int
        get() = set.size
}
