/*
 * Creates a fresh GoogleMapRouteManager on each invocation from a Context and a ComponentHolder
 * resolved out of the given Koin scope; the ParametersHolder argument is not used.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager

class GoogleMapModuleKtFactory9 : Lambda<GoogleMapRouteManager>(2), Function2<Scope, ParametersHolder, GoogleMapRouteManager> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapRouteManager {
    // Unlike the other map managers, this one receives no API client, only the context and the
    // component holder.
    return GoogleMapRouteManager((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ComponentHolder>()))
  }
}
