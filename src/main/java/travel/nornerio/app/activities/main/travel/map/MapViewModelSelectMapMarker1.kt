/*
 * Success callback for the transit stop lookup in MapEventHandler: casts its receiver to
 * MapViewModel and passes the loaded stop to selectStop, on whatever thread the Single delivers.
 */
package travel.nornerio.app.activities.main.travel.map

import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelSelectMapMarker1(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<TransitStopModel, Unit> {
    override fun invoke(stop: TransitStopModel) {
        (receiver as MapViewModel).selectStop(stop)
    }
}
