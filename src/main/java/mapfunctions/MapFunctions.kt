package mapfunctions

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/** Mapping steps of the map's selection lookups. */
object MapFunctions {
    /**
     * The custom location a lookup found; an empty lookup (no such row, or one outside its display
     * window) fails with NoSuchElementException.
     */
    @JvmField
    val toCustomLocationModel: Function<Optional<AgencyCustomLocationModel>, AgencyCustomLocationModel> =
        Function { it.get() }
}
