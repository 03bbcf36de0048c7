/*
 * Success callback for the place lookup in MapEventHandler: it does not call the view model but
 * publishes PlaceSelected on the view model's stop selection bus, with false and null as the other
 * arguments.
 */
package travel.nornerio.app.activities.main.travel.map

import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import kotlin.jvm.internal.Lambda
import selection.PlaceSelected
import selectionbus.DefaultStopSelectionBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelSelectMapMarker3(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<PlaceModel, Unit> {
    override fun invoke(place: PlaceModel) {
        val proxy = (receiver as MapViewModel).stopSelectionBus as DefaultStopSelectionBus
        proxy.events.onNext(PlaceSelected(place, false, null))
    }
}
