package app.di.config

import apiclient.ApiVersion as ApiCategory
import networkapi.NetworkApiFactory as ApiClient
import app.config2.ConfigProvider
import app.config3.ProviderHolder
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import vehicle.VehicleDisplaySource
import vehicle.VehiclePositionApi

fun dvdZenbeVoModule(configProvider: ProviderHolder<ConfigProvider>) = module {
    single<ConfigProvider> {
        configProvider.config
    }

    single<VehiclePositionApi> {
        // The URL and API version are lambdas over configProvider.config, so each call reads the
        // config current at that time, not the config when this module was built.
        get<ApiClient>().createApiInstance(
            { configProvider.config.urlConfig.vehiclesApiUrl },
            VehiclePositionApi::class,
        ) {
            versionSelector = { configProvider.config.urlConfig.vehiclePositionsApiVersion }
            nameAndVersion = "UT Vehicles API" to ApiCategory.DEFAULT
        }
    }

    singleOf(::VehicleDisplaySource) { createdAtStart() }
}
