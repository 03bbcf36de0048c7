package sessions

import app.resource.ValueHolder
import app.sessions.SessionConverter
import io.reactivex.rxjava3.core.Observable

/**
 * The sessions store (ZenbeVoSessionsManager): the state of each session type, read through the
 * type's converter. The ticketer and UT QR managers hold it and hand it the session types they use.
 */
interface SessionStore {
    fun observeSession(spec: SessionConverter): Observable<ValueHolder<Any?>>
}
