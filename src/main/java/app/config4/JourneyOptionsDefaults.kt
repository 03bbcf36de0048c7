/*
 * Returns a default picked by the construction-time kind, ignoring the String key; kind 0 gives an
 * Int but kind 1 a Long, so callers must cast per kind.
 */
package app.config4

import co.zenbevo.android.lib.transit_api.model.TransitStopType

class JourneyOptionsDefaults(
    private val owner: RemoteConfigSettings,
    private val kind: Int,
) : (String) -> Any {

    override operator fun invoke(it: String): Any = when (kind) {
        0 -> 120
        1 -> 24L
        2 -> 1000.0
        3 -> false
        4 -> 120L
        5 -> false
        6 -> 30L
        7 -> false
        8 -> false
        9 -> setOf(TransitStopType.Bus)
        10 -> true
        else -> "13,15,16"
    }
}
