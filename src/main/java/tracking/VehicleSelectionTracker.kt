package tracking

import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * A merged Rx mapper picked by kind. Kind 28 (the stop-calls screen) takes the selected trip id
 * as an Optional and gives the loaded vehicle that runs that trip, or an empty Optional when none
 * does or no trip is selected. The owner and the flag are kept as the callers pass them (the only
 * caller passes false); no caller shows what they change. No caller shows another kind.
 */
class VehicleSelectionTracker(
    private val kind: Int,
    private val vehicles: List<VehicleDisplayModel>,
    private val owner: Any,
    private val flag: Boolean
) : Function<Any, Optional<VehicleDisplayModel>> {

    override fun apply(selected: Any): Optional<VehicleDisplayModel> = when (kind) {
        28 -> {
            val tripId = (selected as Optional<*>).orElse(null) as String?
            Optional.ofNullable(tripId?.let { id -> vehicles.firstOrNull { it.tripId == id } })
        }
        else -> throw IllegalStateException("VehicleSelectionTracker kind $kind")
    }
}
