package stops

import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import transit.MapPreferences

/**
 * The transit SDK's stop source as the main map scope's data source (SwitchLambda2 kind 13): it
 * hands on the stop lookups of the source it wraps.
 */
class ZenbeVoStopSourceAdapter(val stopSource: ZenbeVoTransitStopSource) : MapPreferences by stopSource {
    fun getByPrimaryCode(primaryCode: String) = stopSource.getByPrimaryCode(primaryCode)

    fun observeByPrimaryCode(primaryCode: String) = stopSource.observeByPrimaryCode(primaryCode)
}
