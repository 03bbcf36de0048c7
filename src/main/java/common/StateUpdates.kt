package common

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder

/** Changes the value a state holds, keeping the state's kind (and a failure's error). */
object StateUpdates {
    @JvmStatic
    fun update(state: ValueHolder<*>, transform: (Any?) -> Any?): ValueHolder<*> = when (state) {
        is Success<*> -> Success(transform(state.value))
        is LoadingState<*> -> LoadingState(state.value?.let(transform))
        is Failure<*> -> Failure(state.value?.let(transform), state.error)
        else -> state
    }
}
