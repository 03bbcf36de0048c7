package events

/** Dispatches an event with its arguments. */
fun interface EventDispatcher {
    fun dispatch(event: Any?, args: Any?)
}
