/*
 * Builds the Koin module for location: it registers the configured location options and an eagerly
 * created location manager, which is also resolvable as a ConnectivityMonitor.
 */
package co.zenbevo.android.lib.location

import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import app.config2.ConfigProvider
import app.config4.AppClientConfig as LocationOptions
import connectivity.ConnectivityMonitor
import app.util3.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

fun locationModule(configProvider: ConfigProvider): Module = module {
    single<LocationOptions> { configProvider.locationConfig() }
    // Constructor arguments come from the container; createdAtStart builds the manager when Koin
    // starts, and bind makes ConnectivityMonitor requests return this same singleton.
    singleOf(::ZenbeVoLocationManager) { createdAtStart() } bind ConnectivityMonitor::class
}
