/*
 * Builds a Koin module for passenger events. The repository comes straight from the given config
 * provider, and the API client is created through a PurchaseClient resolved from the Koin graph.
 * The client's URL and version are read from that repository's config. The manager and a qualified
 * worker are also registered.
 */
package co.zenbevo.android.lib.passenger_events

import api.PassengerEventsApi
import co.zenbevo.android.lib.passenger_events.impl.PassengerEventsManager
import co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventWorker
import app.config2.ConfigProvider
import passengerevents.EventHandler
import network.ApiVersion
import network.PurchaseClient
import org.koin.androidx.workmanager.dsl.workerOf
import app.util3.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.PassengerEventsRepository
import settings.Environment

fun passengerEventsModule(configProvider: ConfigProvider): Module = module {
    single<PassengerEventsRepository> {
        configProvider.get()
    }

    single<PassengerEventsApi> {
        // The URL is passed as a lambda rather than a value, so when generalUrl is read is left to
        // the client.
        get<PurchaseClient>().create(
            { configProvider.get<PassengerEventsRepository>().config.generalUrl },
            PassengerEventsApi::class,
        ) {
            // The configuration is read before the fixed API version is returned
            versionSelector = {
                configProvider.get<PassengerEventsRepository>().config
                "2"
            }
            nameAndVersion = Pair("Passenger Events Api", ApiVersion.DEFAULT)
        }
    }

    // The same single manager instance is returned when EventHandler is requested.
    singleOf(::PassengerEventsManager) bind EventHandler::class

    // The worker is registered under a qualifier named after its own class, so lookups must use
    // that same qualifier.
    workerOf(::ZenbeVoPassengerEventWorker) {
        qualifier = named<ZenbeVoPassengerEventWorker>()
    }
}
