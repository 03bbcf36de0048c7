package app.collections

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * The core of the debug probes' weak map (kotlinx.coroutines' ConcurrentWeakMap.Core): parallel
 * arrays of weak key references and values, [allocated] slots, of which up to [limit] are used.
 */
class ReferenceMap(@JvmField val allocated: Int) {
    @JvmField
    val limit: Int = allocated * 3 / 4

    @JvmField
    val refs: AtomicReferenceArray<WeakRef<*>?> = AtomicReferenceArray(allocated)

    @JvmField
    val values: AtomicReferenceArray<Any?> = AtomicReferenceArray(allocated)
}
