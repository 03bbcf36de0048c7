/*
 * Builds the Koin module for reservations. Settings come from the ConfigProvider, the API client
 * is built by ApiClientFactory, and storage is a single ReservationsStore. Whether the
 * reservations tab is configured decides between the real manager and a stub, and
 * ReservationsManager lookups return that same instance.
 */
package co.zenbevo.android.lib.reservations_api

import api.ApiClientFactory
import api.ApiVersion
import app.account.model.AccountSource2
import co.zenbevo.android.lib.reservations_api.impl.ZenbeVoReservationsManager
import co.zenbevo.android.lib.reservations_api.impl.ZenbeVoReservationsWorker
import app.config2.ConfigProvider
import domain.ReservationsManager
import domain.ReservationsRefreshable
import domain.ReservationsStorage
import java.time.Clock
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import remoteconfig.RemoteConfig
import reservations.ReservationsApi
import reservations.ReservationsStore
import reservations.ReservationsStub
import services.ReservationsAnalytics
import settings.ReservationsSettings

fun reservationsModule(dependencies: ConfigProvider): Module = module {
    single<ReservationsSettings> {
        dependencies.get()
    }

    single<ReservationsApi> {
        get<ApiClientFactory>().create({ dependencies.get<ReservationsSettings>().config.generalUrl }, ReservationsApi::class) {
            versionSelector = { dependencies.get<ReservationsSettings>().config.let { "2" } }
            nameAndVersion = "Reservations Api" to ApiVersion.DEFAULT
        }
    }

    singleOf(::ReservationsStore) { bind<ReservationsStorage>() }

    // Eager creation makes the tab check, and any storage clearing, run when Koin starts instead
    // of on first lookup.
    single<ReservationsRefreshable>(createdAtStart = true) {
        when (dependencies.get<ReservationsSettings>().config.bottomNavigationTabs.contains("reservations")) {
            true -> ZenbeVoReservationsManager(get<ReservationsSettings>(), get<ReservationsApi>(), get<ReservationsAnalytics>(), get<AccountSource2>(), get<ReservationsStorage>(), get<Clock>(), get<RemoteConfig>())

            false -> {
                val storage = get<ReservationsStorage>()
                ReservationsStub().also {
                    // Without the tab, stored reservations are cleared; subscribe() starts this
                    // without waiting, and its outcome is not observed.
                    storage.clear().subscribe()
                }
            }
        }
    }

    // Shares the refreshable singleton, so both types resolve to one object.
    single<ReservationsManager> {
        get<ReservationsRefreshable>()
    }

    // Registers the worker so WorkManager builds it with injected dependencies.
    workerOf(::ZenbeVoReservationsWorker)
}
