package transit

import app.util3.SettingsUtils
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import config.ComponentHolder
import app.resource.Failure
import app.resource.ValueHolder
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Single
import stoplist.state.StopListRepository
import stops.BoundingBox
import travel.nornerio.app.ui.googleMap.model.MapQueryArea

/**
 * The transit map's stop session: the stops within each area the map settles on, asked of the stop
 * source. High-density stops are included from the upper zoom band of map_zoom_bands on (the
 * threshold the map's area loaders use to tell close zoom from far). They are asked through the stop
 * list repository, which stores what it fetches, so a stop selected later by its code is found.
 */
class TransitStopSession(
    private val stopSource: TransitStopSource,
    private val configProvider: ComponentHolder,
) {
    private val stopList = StopListRepository(stopSource)

    fun stopsWithin(area: MapQueryArea): Single<List<TransitStopModel>> {
        val box = BoundingBox(
            area.minLatitude,
            area.maxLatitude,
            area.minLongitude,
            area.maxLongitude,
            area.zoomLevel >= SettingsUtils.upperZoomLevel(configProvider.config),
        )
        return stopList.statesFor(box).lastOrError().map { state ->
            (state as? Failure<*>)?.error?.let { throw it }
            ((state as ValueHolder<*>).get() as TransitStopListModel).stops
        }
    }
}
