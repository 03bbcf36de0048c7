package locationapi

import listeners.ListenerKey

/**
 * The fused location client of one [callback]: each registration holds the callback in a box keyed
 * by the callback and its type.
 */
class LocationApiClient(val callback: Any) {
    fun createListenerBox(): ListenerBox =
        ListenerBox(ListenerKey(callback, callback.javaClass.simpleName), callback)
}

/** A registered listener and its [key]. */
class ListenerBox(val key: Any, val listener: Any)
