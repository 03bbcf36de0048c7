package transit

import app.util3.SettingsUtils
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import config.ComponentHolder
import io.reactivex.rxjava3.core.Single
import stops.BoundingBox
import travel.nornerio.app.ui.googleMap.model.MapQueryArea

/**
 * The transit map's stop session: the stops within each area the map settles on, asked of the stop
 * source. High-density stops are included from the upper zoom band of map_zoom_bands on (the
 * threshold the map's area loaders use to tell close zoom from far).
 */
class TransitStopSession(
    private val stopSource: TransitStopSource,
    private val configProvider: ComponentHolder,
) {
    fun stopsWithin(area: MapQueryArea): Single<List<TransitStopModel>> {
        val box = BoundingBox(
            area.minLatitude,
            area.maxLatitude,
            area.minLongitude,
            area.maxLongitude,
            area.zoomLevel >= SettingsUtils.upperZoomLevel(configProvider.config),
        )
        return stopSource.requestStops(stopSource.api, box).map { it.stops }
    }
}
