/*
 * Creates a fresh GoogleMapVehicleManager on each invocation from a TicketApi, a ComponentHolder,
 * a Context and a Clock resolved out of the given Koin scope; the ParametersHolder argument is not
 * used.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import api.TicketApi
import components.ComponentHolder
import java.time.Clock
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

class GoogleMapModuleKtFactory5 : Lambda<GoogleMapVehicleManager>(2), Function2<Scope, ParametersHolder, GoogleMapVehicleManager> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapVehicleManager {
    // Here TicketApi comes first and Context third, matching this constructor's parameter order
    // rather than the order the other map managers use.
    return GoogleMapVehicleManager((`$this$factory`.get<TicketApi>()),
        (`$this$factory`.get<ComponentHolder>()),
        (`$this$factory`.get<Context>()),
        (`$this$factory`.get<Clock>()))
  }
}
