package app.util3

import app.codec2.TypedValueCodec
import app.config4.RemoteConfigSettings
import app.store.PreferencesStore
import app.support.SubjectForwarder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** An observer that forwards into this subject and can be disposed with its owner ([SubjectUtils.wrapSubject]). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> BehaviorSubject<T>.toThreadSafe(): SubjectForwarder = SubjectForwarder(this as BehaviorSubject<Any>)

/**
 * Each change of the map font stored under [key], not the value the store replays on subscribing: the planner lowers its
 * panel on a change (SwitchFunction kind 28), not each time it opens. [config] is the search config it is shown with.
 */
fun PreferencesStore.mapFontObservable(key: String, config: RemoteConfigSettings): Observable<Any> =
    observe(key, TypedValueCodec.STRING).skip(1)
