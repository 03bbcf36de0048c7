@file:JvmName("LiveDataObserveKt")

package co.zenbevo.android.lib.lifecycle_utx.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] with [owner], handing [observer] each value that is not null (the call form of [observeWith] with the data first). */
public fun <T> observeWith(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observe(owner) { if (it != null) observer(it) }
}
