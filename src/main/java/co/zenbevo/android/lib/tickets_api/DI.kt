/*
 * Wires the ticket feature into Koin: storage comes from the given provider, the ticket API is
 * built through the shared purchase client, and the repository is picked once from the tickets-tab
 * flag. When the flag is off, a placeholder service stands in and scheduled refreshes are
 * cancelled.
 */
package co.zenbevo.android.lib.tickets_api

import app.config2.ConfigProvider
import appconfig.AppConfigSource
import app.icon.ApiVersion
import app.icon.PurchaseClient
import app.tickets2.TicketApi
import app.tickets2.TicketRefreshWorker
import app.tickets2.UnsupportedTicketService
import co.zenbevo.android.lib.networking.api.impl.PurchaseClientImpl
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketWorker
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import storage.TicketStorage
import tickets2.TicketFetcher
import tickets2.TicketRepository
import tickets2.TicketRepositoryHolder

fun ticketsModule(provider: ConfigProvider): Module = module {
    single<TicketStorage> {
        provider.get()
    }
    // The ticket refresh worker is handed the same config as its AppConfigSource.
    single<AppConfigSource> { get<TicketStorage>() }

    single<TicketApi> {
        // The bound PurchaseClient must be a PurchaseClientImpl, or this cast throws.
        val purchaseClient = get<PurchaseClient>() as PurchaseClientImpl

        purchaseClient.create(
            {
                // The base URL is passed as a function reading the config, not as a fixed string.
                provider.get<TicketStorage>().config.generalUrl
            },
            TicketApi::class
        ) {
            versionSelector = {
                provider.get<TicketStorage>().config
                "2"
            }
            nameAndVersion = "Ticket Api" to ApiVersion.DEFAULT
        }
    }

    // Binding the worker as the holder lets the else branch cast it back to TicketRefreshWorker.
    singleOf(::TicketRefreshWorker) {
        bind<TicketRepositoryHolder>()
    }

    // Created when Koin starts, so the flag is read once then.
    single<TicketRepository>(createdAtStart = true) {
        if (provider.get<TicketStorage>().config.ticketsTabEnabled) {
            ZenbeVoTicketManager(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } else {
            val ticketHolder = get<TicketRepositoryHolder>()
            // Without a tickets tab, scheduled ticket refreshes are stopped.
            UnsupportedTicketService().also {
                (ticketHolder as TicketRefreshWorker).cancelTicketRefresh()
            }
        }
    }

    // The cast needs the chosen repository to implement TicketFetcher too.
    single<TicketFetcher> { get<TicketRepository>() as TicketFetcher }

    workerOf(::ZenbeVoTicketWorker)
}
