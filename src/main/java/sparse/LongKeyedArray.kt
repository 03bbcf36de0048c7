/*
 * Wraps androidx LongSparseArray to hold values of any type under long keys; get gives null when a
 * key is absent.
 */
package sparse

import androidx.collection.LongSparseArray

/** Values keyed by long ids. */
class LongKeyedArray(capacity: Int = 10) {
    private val values = LongSparseArray<Any?>(capacity)

    fun get(key: Long): Any? = values.get(key)

    fun put(key: Long, value: Any?) = values.put(key, value)

    fun remove(key: Long) = values.remove(key)
}
