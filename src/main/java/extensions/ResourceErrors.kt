package extensions

import app.resource.Failure
import app.resource.ValueHolder

object ResourceErrors {
    /** The error of a failed load, or null. */
    fun errorOf(state: ValueHolder<*>): Throwable? = (state as? Failure<*>)?.error
}
