/*
 * Builds a new MapLocationPresenter on each invocation from six dependencies resolved out of the
 * given Koin scope: Context, ComponentHolder, SensorObserver, StoreManager, Clock and
 * RemoteConfig. The ParametersHolder argument is not used.
 */
package travel.ticketless.app.ui.googleMap

import android.content.Context
import api.ReservationApi
import components.ComponentHolder
import config.RemoteConfig
import java.time.Clock
import kotlin.jvm.internal.Lambda
import app.map.overlay.MapLocationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sensors.SensorObserver
import co.zenbevo.android.lib.persistence.store.StoreManager
import storage.StoreProvider

class GoogleMapModuleKtFactory2 : Lambda<MapLocationPresenter>(2), Function2<Scope, ParametersHolder, MapLocationPresenter> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): MapLocationPresenter {
    // The resolved values are passed in constructor order, and each type must have a definition in
    // the scope or get throws.
    return MapLocationPresenter((`$this$factory`.get<Context>()),
        (`$this$factory`.get<ComponentHolder>()),
        (`$this$factory`.get<SensorObserver>()),
        (`$this$factory`.get<StoreManager>()),
        (`$this$factory`.get<Clock>()),
        (`$this$factory`.get<RemoteConfig>()))
  }
}
