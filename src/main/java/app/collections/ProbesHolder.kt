package app.collections

import java.lang.ref.ReferenceQueue

/**
 * The debug probes' weak map of captured coroutines and caller frames (kotlinx.coroutines'
 * ConcurrentWeakMap): entries sit in a [ReferenceMap] core; with [weakRefQueue] their cleared
 * keys are reported to [queue].
 */
class ProbesHolder(weakRefQueue: Boolean) {
    @JvmField
    val queue: ReferenceQueue<Any?>? = if (weakRefQueue) ReferenceQueue() else null

    @Volatile
    @JvmField
    var core: ReferenceMap = ReferenceMap(16)
}
