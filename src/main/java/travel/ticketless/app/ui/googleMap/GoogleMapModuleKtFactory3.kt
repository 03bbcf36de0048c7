/*
 * Creates a fresh GoogleMapTransitManager on each invocation from a Context, a ReservationApi and
 * a ComponentHolder resolved out of the given Koin scope; the ParametersHolder argument is not
 * used.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import api.ReservationApi
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager

internal class GoogleMapModuleKtFactory3 : Lambda<GoogleMapTransitManager>(2), Function2<Scope, ParametersHolder, GoogleMapTransitManager> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapTransitManager {
    // The arguments follow constructor order: Context, then ReservationApi, then ComponentHolder.
    return GoogleMapTransitManager((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ReservationApi>()),
        (`$this$factory`.get<ComponentHolder>()))
  }
}
