package pool

/**
 * A pool to distribute instances of objects to be reused for multiple operations.
 */
class ObjectPool
/**
 * Create a pool with `maxItems` as the maximum pool capacity.
 *
 * @param maxItems
 * The max pool capacity. Must be > 0.
 */
    (maxItems: Int) {
    val items: Array<Any?>
    var count: Int = 0

    init {
        // Zero or negative capacities are rejected because the pool would never hold anything.
        if (maxItems <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxItems)
    }

    /**
     * Create a pool with max capacity of 256.
     */
    constructor() : this(256) {}

    /**
     * Take an item from the pool, or null if the pool is empty.
     *
     * @return An object instance
     */
    fun acquire(): Any? {
        if (count > 0) {
            // Last in, first out. Count is the next free slot, so it is decremented before
            // reading.
            count--
            val instance = items[count]
            // Clear the slot so the pool holds no reference to an object it has handed out.
            items[count] = null
            return instance
        }
        return null
    }

    /**
     * Release `instance` back to the pool for reuse.
     *
     * @param instance
     * The object to be released.
     */
    fun release(instance: Any?) {
        // When the pool is full, the instance is silently dropped.
        if (count < items.size) {
            items[count] = instance
            count++
        }
    }

    /**
     * Release an item into the pool and ensure that the pool doesn't already contain the item.
     *
     * @param instance
     * The object instance to be released.
     * @return True if the object was added to the pool.
     */
    fun releaseUnique(instance: Any): Boolean {
        // Duplicates are found by identity with a linear scan. A duplicate throws; false means
        // only that the pool is full.
        for (i in 0 until count) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (count < items.size) {
            items[count] = instance
            count++
            return true
        }
        return false
    }
}
