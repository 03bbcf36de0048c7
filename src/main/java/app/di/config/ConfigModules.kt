/*
 * Builds a Koin module that exposes the application's config as DvdUrlConfig, creates
 * VehiclePositionApi through the injected ApiClient using the dvdUrl from that config, and
 * registers VehicleDisplaySource at startup.
 */
package app.di.config

import apiclient.ApiCategory
import apiclient.ApiClient
import app.callbacks.factories.ApplicationFactory
import app.config3.DvdUrlConfig
import geo.DvdApiKey
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import vehicle.VehicleDisplaySource
import vehicle.VehiclePositionApi
import app.config2.ConfigProvider
import app.config3.ProviderHolder

fun dvdZenbeVoModule(configProvider: ApplicationFactory) = module {
    single<DvdUrlConfig> {
        // The cast throws ClassCastException when the factory's config is not a DvdUrlConfig.
        configProvider.config as DvdUrlConfig
    }

    single<VehiclePositionApi> {
        get<ApiClient>().create(
            { (configProvider.config as DvdUrlConfig).dvdUrl },
            VehiclePositionApi::class,
        ) {
            versionSelector = {
                // The config is read, but the vehicle positions API version is always "2"
                configProvider.config as DvdUrlConfig
                "2"
            }
            nameAndVersion = "UT Vehicles API" to ApiCategory.DEFAULT
        }
    }

    // createdAtStart makes Koin build this instance when the container starts, and bind lets it
    // also be fetched as DvdApiKey.
    singleOf(::VehicleDisplaySource) { createdAtStart(); bind<DvdApiKey>() }
}
