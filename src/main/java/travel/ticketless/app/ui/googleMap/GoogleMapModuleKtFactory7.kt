/*
 * Creates a fresh MapAreaObserver on each invocation from the single ComponentHolder resolved out
 * of the given Koin scope; the ParametersHolder argument is not used.
 */
package travel.ticketless.app.ui.googleMap

import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import app.map.overlay.MapAreaObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoogleMapModuleKtFactory7 : Lambda<MapAreaObserver>(2), Function2<Scope, ParametersHolder, MapAreaObserver> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): MapAreaObserver {
    return MapAreaObserver((`$this$factory`.get<ComponentHolder>()))
  }
}
