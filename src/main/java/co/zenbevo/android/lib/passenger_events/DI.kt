package co.zenbevo.android.lib.passenger_events

import api.PassengerEventsApi
import co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory as ApiClientFactory
import co.zenbevo.android.lib.passenger_events.impl.PassengerEventsManager
import co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventWorker
import app.config2.ConfigProvider
import events.MapRenderer
import apiclient.ApiVersion
import network.PurchaseClient
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.PassengerEventsRepository
import settings.Environment
import settings.SdkConfiguration

fun passengerEventsModule(configProvider: ConfigProvider): Module = module {
    single<PassengerEventsRepository> {
        configProvider.get()
    }

    // The bound PurchaseClient must also be an ApiClientFactory, or this cast throws when the API
    // is first resolved.
    single<PassengerEventsApi> {
        (get<PurchaseClient>() as ApiClientFactory).create(
            { ((configProvider.get() as SdkConfiguration).environment() as Environment).passengerEventsBaseUrl() },
            PassengerEventsApi::class,
        ) {
            // The configuration is read before the fixed API version is returned
            versionSelector = {
                (configProvider.get() as SdkConfiguration).environment()
                "2"
            }
            nameAndVersion = Pair("Passenger Events Api", ApiVersion.DEFAULT)
        } as PassengerEventsApi
    }

    // The same single manager instance is returned when MapRenderer is requested.
    singleOf(::PassengerEventsManager) bind MapRenderer::class

    workerOf(::ZenbeVoPassengerEventWorker) {
        // The qualifier is keyed to the worker class, so lookups must use that class name.
        qualifier = named<ZenbeVoPassengerEventWorker>()
    }
}
