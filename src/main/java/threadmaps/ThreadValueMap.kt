package threadmaps

/**
 * An immutable-size map from thread id to value, its keys sorted (Compose's ThreadMap). Readers
 * take no lock; a new thread gets a new map through [newWith].
 */
class ThreadValueMap(private val size: Int, private val keys: LongArray, @JvmField val values: Array<Any?>) {

    /** The index of [key], or a negative number when it has no slot. */
    fun find(key: Long): Int {
        var high = size - 1
        when (high) {
            -1 -> return -1
            0 -> return if (keys[0] == key) 0 else if (keys[0] > key) -2 else -1
        }
        var low = 0
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = keys[mid]
            val comparison = midVal - key
            when {
                comparison < 0 -> low = mid + 1
                comparison > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /** A copy with [key] (not yet in this map) set to [value]; cleared slots are dropped. */
    fun newWith(key: Long, value: Any?): ThreadValueMap {
        val newSize = values.count { it != null } + 1
        val newKeys = LongArray(newSize)
        val newValues = arrayOfNulls<Any?>(newSize)
        if (newSize > 1) {
            var dest = 0
            var source = 0
            while (dest < newSize && source < size) {
                val oldKey = keys[source]
                val oldValue = values[source]
                if (oldKey > key) {
                    newKeys[dest] = key
                    newValues[dest] = value
                    dest++
                    break
                }
                if (oldValue != null) {
                    newKeys[dest] = oldKey
                    newValues[dest] = oldValue
                    dest++
                }
                source++
            }
            if (source == size) {
                newKeys[newSize - 1] = key
                newValues[newSize - 1] = value
            } else {
                while (dest < newSize) {
                    val oldValue = values[source]
                    if (oldValue != null) {
                        newKeys[dest] = keys[source]
                        newValues[dest] = oldValue
                        dest++
                    }
                    source++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }
        return ThreadValueMap(newSize, newKeys, newValues)
    }
}
