package rxutil

import androidx.lifecycle.LiveData
import app.store.PreferencesStore
import app.util2.PreferenceStreams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The boolean flag stored under [key], true while unset (a map switch is on until turned off, as the
 * map settings sheet reads it); then each change.
 */
fun PreferencesStore.observeBool(key: String): Observable<Boolean> =
    PreferenceStreams.observe(this, key).map { it.orElse(true) }

/** The boolean flag stored under [key], or null while unset. */
fun PreferencesStore.getBoolean(key: String): Boolean? = PreferenceStreams.get(this, key)

/** Stores the boolean flag [value] under [key]. */
fun PreferencesStore.putBoolean(key: String, value: Boolean) {
    PreferenceStreams.put(this, key, value)
}

/**
 * The items of this stream as live data: subscribed while the live data has active observers,
 * disposed when it has none; each item is posted, so it may come on any thread.
 */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = object : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = this@toLiveData.subscribe { postValue(it) }
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
