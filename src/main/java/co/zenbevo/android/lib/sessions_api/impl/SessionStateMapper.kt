/*
 * Converts the value inside each ValueHolder state from a SessionListModel to the converter's
 * session type, keeping the state kind and any error.
 */
package co.zenbevo.android.lib.sessions_api.impl

import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import io.reactivex.rxjava3.functions.Function
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.sessions.SessionConverter

class SessionStateMapper(
    val manager: ZenbeVoSessionsManager,
    val modelMapper: SessionConverter
) : Function<ValueHolder<SessionListModel>, ValueHolder<Any?>> {

    override fun apply(state: ValueHolder<SessionListModel>): ValueHolder<Any?> {
        val mapper = SessionMapperLambda(modelMapper)
        // Loading and Failure may carry no value, which stays null; Success always converts its
        // value; any other ValueHolder kind throws IllegalStateException.
        return when (state) {
            is LoadingState -> LoadingState(state.value?.let(mapper::invoke))
            is Success -> Success(mapper.invoke(state.value))
            is Failure -> Failure(state.value?.let(mapper::invoke), state.error)
            else -> throw IllegalStateException("Unknown state $state")
        }
    }
}
