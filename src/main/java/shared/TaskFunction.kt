package shared

import app.resource.ValueHolder
import app.sessions.SessionConverter
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 22 of the session chain (alerts3.RemoteConfigDelegate kind 22 switches to it on the first
 * state map): starts the session type's work when the manager has not started it yet, then follows
 * that type's state.
 */
class TaskFunction(
    val converter: SessionConverter,
    val kind: Int,
    val manager: ZenbeVoSessionsManager
) : Function<Map<String, ValueHolder<SessionListModel>>, Observable<ValueHolder<SessionListModel>>> {

    override fun apply(states: Map<String, ValueHolder<SessionListModel>>): Observable<ValueHolder<SessionListModel>> {
        if (!manager.activeTypes.contains(converter.type)) {
            manager.initialize(converter)
        }
        return manager.stateSubject
            .filter { it.containsKey(converter.type) }
            .map { it.getValue(converter.type) }
    }
}
