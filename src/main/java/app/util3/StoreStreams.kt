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

/** The map font stored under [key], then each change; [config] is the search config it is shown with. */
fun PreferencesStore.mapFontObservable(key: String, config: RemoteConfigSettings): Observable<Any> =
    observe(key, TypedValueCodec.STRING)
