/*
 * Builds a new GoogleMapOrchestrator on each invocation from a Context and a ComponentHolder
 * resolved out of the given Koin scope; the ParametersHolder argument is not used.
 */
package travel.ticketless.app.ui.googleMap

import travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
import android.content.Context
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoogleMapModuleKtFactory1 : Lambda<GoogleMapOrchestrator>(2), Function2<Scope, ParametersHolder, GoogleMapOrchestrator> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GoogleMapOrchestrator {
    // Koin's get throws if the scope has no definition for the requested type, so both
    // dependencies must be registered.
    return GoogleMapOrchestrator((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ComponentHolder>()))
  }
}
