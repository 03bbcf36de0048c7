/*
 * Stores each incoming map query area on the view model: mode 0 writes visibleArea, which
 * MapAreaSelector mode 1 reads, and any other mode writes lastQueryArea, which
 * MapAreaVehicleLoader mode 1 reads.
 */
package app.favourites

import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import travel.nornerio.app.ui.googleMap.model.MapQueryArea

class MapAreaRecorder(val map: MapViewModel, val mode: Int) : Consumer<Any> {
    override fun accept(arg: Any) {
        when (mode) {
            0 -> {
                with(map) {
                    visibleArea = arg as MapQueryArea
                }
            }
            else -> {
                with(map) {
                    lastQueryArea = arg as MapQueryArea
                }
            }
        }
    }
}
