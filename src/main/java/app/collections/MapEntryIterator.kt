/*
 * Walks the slots of a ReferenceMap in index order, yielding transform(key, value) for each slot
 * whose weak key is still alive and whose value, unwrapped from a ValueBox, is not null. The
 * iterator always sits on the next slot to yield: init and every next() call advance() ahead of
 * time, so hasNext only compares index with limit.
 */
package app.collections

import functions.BinaryFunction
import markers.ListMarker

class MapEntryIterator(
    @JvmField val map: ReferenceMap,
    @JvmField val transform: BinaryFunction<Any?, Any?, Any?>
) : MutableIterator<Any?>, ListMarker {

    lateinit var key: Any
    lateinit var value: Any

    @JvmField
    var index = -1

    init {
        advance()
    }

    /**
     * Moves to the next slot whose reference is still alive and whose value is not null.
     */
    fun advance() {
        while (true) {
            index++
            if (index >= map.limit) {
                // Leaving index at or past limit marks the iterator as exhausted for both hasNext
                // and next.
                return
            }
            val reference = map.refs.get(index) as WeakRef<*>? ?: continue
            // Cleared references are skipped, so entries whose keys were collected never appear.
            key = reference.get() ?: continue
            var nextValue = map.values.get(index)
            if (nextValue is ValueBox) {
                nextValue = nextValue.value
            }
            if (nextValue != null) {
                value = nextValue
                return
            }
        }
    }

    override fun hasNext(): Boolean = index < map.limit

    override fun next(): Any? {
        if (index >= map.limit) throw NoSuchElementException()

        // The transform sees the current pair before advance() overwrites key and value with the
        // next one.
        return transform.invoke(key, value).also { advance() }
    }

    override fun remove() {
        throw UnsupportedOperationException("not implemented")
    }
}
