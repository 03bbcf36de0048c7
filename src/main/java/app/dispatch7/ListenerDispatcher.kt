/*
 * Delivers a result in one of three ways, chosen by type: straight to one ResultListener; to a
 * reservations action, with ResultHolder(-3) in place of a null result; or to every listener
 * queued under a string key in ResultRegistry.
 */
package app.dispatch7

import app.dispatch.ReservationsUpdateAction
import results.ResultListener
import results.ResultHolder
import results.ResultRegistry

class ListenerDispatcher(val type: Int, var callback: Any?) : ResultListener {

    /**
     * This form has type 0 and no callback, so accept throws until callback is assigned.
     */
    constructor() : this(0, null)

    override fun accept(result: Any?) {
        when (type) {
            0 -> {
                val listener = callback as ResultListener? ?: throw NullPointerException("Listener is not set.")
                listener.accept(result)
            }
            1 -> {
                val typedResult: ResultHolder? = result as ResultHolder?
                val resultHolder = typedResult ?: ResultHolder(-3)
                (callback as ReservationsUpdateAction).onResult(resultHolder)
            }
            else -> {
                val resultHolder = result as ResultHolder?
                val resultsRegistry = ResultRegistry.lock
                // The key's list is taken and removed under the lock, so it is delivered at most
                // once, and its listeners are called outside the lock, in list order.
                val cachedResults = synchronized(resultsRegistry) {
                    val cache = ResultRegistry.pending
                    @Suppress("UNCHECKED_CAST")
                    val loadedResults = cache.get(callback as String?) as ArrayList<ResultListener>?
                        ?: return@synchronized null
                    cache.remove(callback as String?)
                    loadedResults
                } ?: return
                var index = 0
                while (index < cachedResults.size) {
                    cachedResults[index].accept(resultHolder)
                    ++index
                }
            }
        }
    }
}
