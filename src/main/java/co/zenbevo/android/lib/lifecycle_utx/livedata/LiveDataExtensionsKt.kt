@file:JvmName("LiveDataExtensionsKt")

package co.zenbevo.android.lib.lifecycle_utx.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Return a new [MediatorLiveData] instance that will observe [this] and [other]
 * and emit a [Pair] of their latest values whenever either of them emits
 */
public infix fun <T, U> LiveData<T>.combineLatest(other: LiveData<U>): MediatorLiveData<Pair<T, U>> {
    // Until both sources have emitted, the pair holds null for the side that hasn't, e.g. only
    // this emits 5 gives (5, null).
    val value = MediatorLiveData<Pair<T?, U?>>()
    var thisValue: T? = null
    var otherValue: U? = null

    // When a source emits null, observers see a null emission first and then the new pair, unless
    // the combined value is already null.
    value.addSource(this) {
        if (it == null && value.value != null) {
            value.value = null
        }

        thisValue = it
        value.value = (thisValue as T) to otherValue
    }

    value.addSource(other) {
        if (it == null && value.value != null) {
            value.value = null
        }

        otherValue = it
        value.value = thisValue to (otherValue as U)
    }

    return value as MediatorLiveData<Pair<T, U>>
}

/** The same, with both sources as arguments: pairs of [first]'s and [second]'s latest values. */
@JvmName("combineLatestOf")
public fun <T, U> combineLatest(first: LiveData<T>, second: LiveData<U>): MediatorLiveData<Pair<T, U>> =
    first.combineLatest(second)

/**
 * Observe the resulting [LiveData] with [owner] and allow for a more
 * Kotlin friendly invoke
 */
public fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: T.() -> Unit) {
    // Reads the current value rather than the dispatched one; null values never reach block.
    observe(owner) { value?.block() }
}

/**
 * Observe the resulting [LiveData] with [owner] and allow for a more
 * Kotlin friendly invoke
 */
public fun <T> LiveData<T>.observeWithSwapped(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value?.let(block) }
}

/** Observe [this] with [owner], handing [observer] only the values that are not null. */
public fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { if (it != null) observer(it) }
}
