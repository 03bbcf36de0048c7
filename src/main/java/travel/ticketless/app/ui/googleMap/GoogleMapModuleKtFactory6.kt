/*
 * Creates a fresh GoogleMapJourneyManager on each invocation from a Context, a ReservationApi and
 * a ComponentHolder resolved out of the given Koin scope; the ParametersHolder argument is
 * ignored.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import api.ReservationApi
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.ui.googleMap.manager.GoogleMapJourneyManager

class GoogleMapModuleKtFactory6 : Lambda<GoogleMapJourneyManager>(2), Function2<Scope, ParametersHolder, GoogleMapJourneyManager> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapJourneyManager {
    // Each get resolves by type, and it throws if the scope holds no matching definition.
    return GoogleMapJourneyManager((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ReservationApi>()),
        (`$this$factory`.get<ComponentHolder>()))
  }
}
