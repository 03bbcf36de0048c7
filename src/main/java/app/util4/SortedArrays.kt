package app.util4

/**
 * Callers must keep the first size items sorted ascending; with duplicate values, any matching
 * index may be returned.
 */
object SortedArrays {

    /**
     * Shared zero-length arrays, so callers need not allocate empty ones.
     */
    @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    @JvmField val EMPTY_INTS = IntArray(0)
    @JvmField val EMPTY_LONGS = LongArray(0)

    /**
     * Searches the first [size] items of [array] for [value]; returns its index,
     * or the bitwise complement of the insertion point when it is absent.
     */
    @JvmStatic fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr gives the correct midpoint even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // Searching 5 in [1, 3, 7] returns inv(2) = -3; a negative result always means absent, and
        // inv recovers the insertion point.
        return low.inv()
    }

    /**
     * Searches the first [size] items of [array] for [value]; returns its index,
     * or the bitwise complement of the insertion point when it is absent.
     */
    @JvmStatic fun binarySearchLongs(size: Int, value: Long, array: LongArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

}
