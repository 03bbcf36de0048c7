/*
 * Koin modules that register one shared instance of each reactive observer under its interface,
 * with the constructor arguments resolved from the container.
 */
package co.zenbevo.android.lib.utils

import co.zenbevo.android.lib.utils.network.ReactiveNetworkObserver
import co.zenbevo.android.lib.utils.sensors.ReactiveSensorObserver
import rx.mapping.NetworkObserver
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import sensors.SensorObserver

val networkObserverModule = module {
  singleOf(::ReactiveNetworkObserver) { bind<NetworkObserver>() }
}

val sensorObserverModule = module {
  singleOf(::ReactiveSensorObserver) { bind<SensorObserver>() }
}
