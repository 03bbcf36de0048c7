/*
 * Slice helpers over an Object array: each method works on a window given by a start index and
 * either a length or an end index, and compares, prints or clears it. None of them checks bounds,
 * so a window outside the array throws from the array access itself.
 */
package app.util2

/**
 * Helpers for working with ranges of object arrays.
 */
object ArrayOps {
    
    fun rangeEquals(arr: Array<Any?>, fromIndex: Int, length: Int, other: List<Any?>): Boolean {
        if (length != other.size) return false
        for (i in 0 until length) {
            if (arr[fromIndex + i] != other[i]) return false
        }
        return true
    }
    
    fun rangeToString(arr: Array<Any?>, fromIndex: Int, length: Int, selfCollection: Collection<*>): String {
        val sb = StringBuilder(length * 3 + 2)
        sb.append("[")
        for (i in 0 until length) {
            if (i > 0) {
                sb.append(", ")
            }
            val value = arr[fromIndex + i]
            // The identity check keeps a collection that holds itself from being printed through
            // its own toString, which would recurse back into this method.
            if (value === selfCollection) {
                sb.append("(this Collection)")
            } else {
                sb.append(value)
            }
        }
        sb.append("]")
        return sb.toString()
    }
    
    fun requireNonNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }
    
    fun fillNulls(arr: Array<Any?>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            arr[i] = null
        }
    }

}
