package stopmapping

import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function

/**
 * The map's merged stop-list mapper, picked by [kind]. Kind 3 keeps, of the stored stops, those
 * whose id is one of [ids], in the stored order. Another kind throws.
 */
class StopListMapper(private val ids: List<*>, private val kind: Int) : Function<List<TransitStopModel>, List<TransitStopModel>> {
    override fun apply(stops: List<TransitStopModel>): List<TransitStopModel> = when (kind) {
        3 -> stops.filter { it.id in ids }
        else -> throw IllegalStateException("StopListMapper has no kind $kind")
    }
}
