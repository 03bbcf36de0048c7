package app.collections

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak key of [ReferenceMap] that keeps its referent's hash, to find its slot after it is cleared. */
class WeakRef<T>(ref: T, queue: ReferenceQueue<T>?) : WeakReference<T>(ref, queue) {
    @JvmField
    val hash: Int = ref.hashCode()
}
