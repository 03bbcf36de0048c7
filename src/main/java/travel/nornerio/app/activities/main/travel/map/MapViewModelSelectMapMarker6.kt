/*
 * Success callback for the custom location lookup in MapEventHandler: publishes
 * CustomLocationSelected for the loaded location on the view model's stop selection bus, passing
 * null and false as its other arguments, in the opposite order to PlaceSelected.
 */
package travel.nornerio.app.activities.main.travel.map

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import kotlin.jvm.internal.Lambda
import selection.CustomLocationSelected
import selectionbus.DefaultStopSelectionBus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelSelectMapMarker6(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<AgencyCustomLocationModel, Unit> {
    override fun invoke(location: AgencyCustomLocationModel) {
        val proxy = (receiver as MapViewModel).stopSelectionBus as DefaultStopSelectionBus
        proxy.events.onNext(CustomLocationSelected(location, null, false))
    }
}
