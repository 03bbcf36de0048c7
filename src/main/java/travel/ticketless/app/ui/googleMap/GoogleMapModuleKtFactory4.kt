/*
 * Creates a fresh GoogleMapPlaceManager on each invocation from a Context, a ReservationApi and a
 * ComponentHolder resolved out of the given Koin scope; the ParametersHolder argument is ignored.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import api.ReservationApi
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager

class GoogleMapModuleKtFactory4 : Lambda<GoogleMapPlaceManager>(2), Function2<Scope, ParametersHolder, GoogleMapPlaceManager> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapPlaceManager {
    // If any of the three types is missing from the scope, get throws and no manager is built.
    return GoogleMapPlaceManager((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ReservationApi>()),
        (`$this$factory`.get<ComponentHolder>()))
  }
}
