/*
 * Two shared instances cover both behaviours. TO_MODEL (mode 0) wraps a list of stops in a
 * TransitStopListModel. FLATTEN, or any other mode, joins a list of iterables into one list, e.g.
 * [[a, b], [c]] becomes [a, b, c].
 */
package app.settings

import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function

class StopListMapper(@JvmField val mode: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val TO_MODEL = StopListMapper(0)

        @JvmField
        val FLATTEN = StopListMapper(1)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    override fun apply(input: Any): Any {
        return when (mode) {
            0 -> TransitStopListModel(input as List<TransitStopModel>)
            else -> (input as List<Iterable<*>>).flatten()
        }
    }

}
