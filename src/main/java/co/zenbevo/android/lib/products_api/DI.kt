/*
 * Builds the Koin module for the products feature from the supplied ProductsDependencies, whose
 * configuration drives both the product list API and the choice of StoreProvider. The provider is
 * created eagerly: it either builds the products manager or cancels the products sync work and
 * falls back to an unsupported source. That same instance is also exposed as TicketSource, next to
 * the sync scheduler and its worker.
 */
package co.zenbevo.android.lib.products_api

import androidx.work.impl.WorkManagerImpl
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.api.impl.NetworkingApiImpl
import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsManager
import co.zenbevo.android.lib.products_api.impl.ZenbeVoProductsWorker
import java.util.Date
import app.logging2.LogMessage
import logging.Logger
import networking.ApiVersion
import networking.NetworkingApi
import org.koin.androidx.workmanager.dsl.workerOf
import app.util3.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import app.tickets3.ProductListApi
import products.ProductsSyncScheduler
import app.tickets3.UnsupportedProductSource
import app.preferences.SettingsProvider
import settings.ProductsConfiguration
import settings.ProductsDependencies
import tickets.StoreProvider
import tickets.SyncJobConfig
import tickets.TicketSource

fun productsModule(dependencies: ProductsDependencies): Module = module {
    single<ProductsDependencies> { dependencies }
    single<ProductsConfiguration> { dependencies.get() }
    // The products sync worker is handed the same config as its SettingsProvider.
    single<SettingsProvider> { get<ProductsConfiguration>() }
    // The client is built by casting the injected NetworkingApi to NetworkingApiImpl, with the
    // base URL read from the configuration's generalUrl through a lambda.
    single<ProductListApi> {
        (get<NetworkingApi>() as NetworkingApiImpl).create(
            { dependencies.get<ProductsConfiguration>().config.generalUrl },
            ProductListApi::class
        ) {
            // The selector reads the config but yields the fixed version string "2".
            versionSelector = { dependencies.get<ProductsConfiguration>().config; "2" }
            nameAndVersion = "Products Api" to ApiVersion.DEFAULT
        }
    }

    // Being created at Koin start, this branch runs when the module starts rather than on first
    // lookup.
    single<StoreProvider>(createdAtStart = true) {
        if (dependencies.get<ProductsConfiguration>().config.ticketsTabEnabled) {
            ZenbeVoProductsManager(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } else {
            // Resolves SyncJobConfig and casts it back, relying on the ProductsSyncScheduler
            // binding registered below.
            val scheduler = get<SyncJobConfig>() as ProductsSyncScheduler
            val source = UnsupportedProductSource()
            val level = LogLevel.DEBUG
            if (Logger.isLoggable(level)) {
                // Frame of the caller, or the deepest one on a short stack
                val stackTrace = Thread.currentThread().stackTrace
                // With 3 frames this picks the last, index 2; with 10 frames it picks index 4; an
                // empty stack logs "n/a" and line -1.
                val element = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace.last()
                    else -> stackTrace[4]
                }
                Logger.log(
                    LogMessage(
                        "Stopping products refresh",
                        level,
                        Date(),
                        Thread.currentThread().id,
                        Thread.currentThread().name,
                        null,
                        null,
                        ProductsSyncScheduler::class.java,
                        element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1
                    )
                )
            }
            // Cancels the unique work named "products_sync" for the scheduler's context, then
            // clears the scheduler's stored worker hash.
            WorkManagerImpl.getInstance(scheduler.context).cancelUniqueWork("products_sync")
            scheduler.clearWorkerHash()
            source
        }
    }

    // Returns the StoreProvider singleton, so TicketSource and StoreProvider share one instance,
    // built by whichever branch ran.
    single<TicketSource> {
        get(StoreProvider::class)
    }
    singleOf(::ProductsSyncScheduler) bind SyncJobConfig::class
    // Registers the worker under a type qualifier of its own class.
    workerOf(::ZenbeVoProductsWorker) {
        qualifier = TypeQualifier(ZenbeVoProductsWorker::class)
    }
}
