/*
 * replaceData rebuilds the same state around new data and keeps a Failure's error; mapData
 * transforms only a non-null value, so a null value stays null.
 */
package support

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder

/** Changes the value of a loaded value, keeping its state. */
object ResourceMaps {
    fun replaceData(resource: ValueHolder<*>, data: Any?): ValueHolder<Any?> = when (resource) {
        is LoadingState -> LoadingState(data)
        is Success -> Success(data)
        else -> Failure(data, (resource as Failure).error)
    }

    fun mapData(resource: ValueHolder<*>, transform: (Any?) -> Any?): ValueHolder<Any?> =
        replaceData(resource, resource.value?.let(transform))
}
