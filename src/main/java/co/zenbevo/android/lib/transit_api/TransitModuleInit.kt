/*
 * Registers the transit stop definitions in the Koin module it is invoked with. Each one is a
 * single, so its type is built once, on first resolution, and then shared. The definitions depend
 * on each other, but Koin resolves them lazily, so their order here does not matter.
 */
package co.zenbevo.android.lib.transit_api

import collection.LruCache2
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import app.config2.ConfigProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import stoplist.state.StopApi
import stopapi.StopStateHolder
import stopdata.MapPreferences
import stopdata.StopConfig
import stopdata.StopDataSource
import transitconfig.DensityProvider

/**
 * Provides all the functionality for Transit API usage in the application.
 *
 * @param provider [ConfigProvider] that manages the app's configs.
 *
 */
class TransitModuleInit(
    private val provider: ConfigProvider
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {

        module.single<DensityProvider>(definition = ConfigSingleton(provider))
        module.single<StopApi>(definition = StopApiSingleton(provider))
        // bind adds StopConfig as a second type for this one StopStateHolder instance, which
        // StopSourceSingleton then resolves.
        module.single<StopStateHolder>(definition = StopStateHolderSingleton()).bind<StopConfig>()
        module.single<StopDataSource>(definition = StopDatabaseSingleton)
        module.single<LruCache2<*>>(definition = LruCacheSingleton)
        // The stop source can also be resolved as MapPreferences, and both types share one
        // instance.
        module.single<ZenbeVoTransitStopSource>(definition = StopSourceSingleton()).bind<MapPreferences>()
    }
}
