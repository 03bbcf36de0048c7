package app.collections.readonly

/**
 * This class provides a skeletal implementation of the read-only [Set] interface.
 */
abstract class AbstractReadOnlySet<out E> : kotlin.collections.AbstractCollection<E>(), Set<E> {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        // Equal sizes plus containsAll make the sets equal under the Set contract.
        return other.size == this.size && containsAll(other)
    }

    /**
     * Sum of element hashes, null counting as 0, so the result does not depend on iteration order.
     */
    override fun hashCode(): Int = fold(0) { acc, e -> acc + e.hashCode() }
}
