package co.zenbevo.android.lib.sessions_api.impl

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import sessionrequests.SessionRequest

/**
 * Sessions by type: [request] loads one through [fetch] and [updates] gives the states of all types,
 * each change replayed to new subscribers.
 */
class SessionStore(private val fetch: (SessionRequest) -> Single<*>) {
    private val states = HashMap<String, ValueHolder<*>>()

    val updates: BehaviorSubject<Map<String, ValueHolder<*>>> = BehaviorSubject.createDefault(emptyMap())

    fun request(request: SessionRequest) {
        publish(request.type, LoadingState<Any?>())
        fetch(request).subscribe(
            { publish(request.type, Success(it)) },
            { publish(request.type, Failure<Any?>(null, it)) }
        )
    }

    private fun publish(type: String, state: ValueHolder<*>) {
        synchronized(states) {
            states[type] = state
            updates.onNext(HashMap(states))
        }
    }
}
