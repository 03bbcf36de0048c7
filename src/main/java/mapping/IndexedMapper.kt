package mapping

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalAmenitiesModel
import java.util.Optional

/** The arrivals panel's small mappings, by kind. */
class IndexedMapper<R>(private val kind: Int) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        // The chosen date, null when none is chosen.
        7 -> (value as Optional<*>).orElse(null)
        // An amenity as the row shows it: its character.
        else -> (value as TransitStopArrivalAmenitiesModel).characterCode
    } as R
}
