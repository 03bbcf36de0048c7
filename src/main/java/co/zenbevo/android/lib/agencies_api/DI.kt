/*
 * Builds a Koin module that wires the agencies feature. It provides a network client taken from
 * the config provider, a Room database, an API client whose base URL is passed as a lambda, and
 * singletons exposed through contract interfaces. Koin resolves each constructor's arguments from
 * this graph.
 */
package co.zenbevo.android.lib.agencies_api

import android.content.Context
import androidx.room.Room
import client.AgencyNetworkClient
import androidx.room.migration.Migration
import app.config4.AppClientConfig
import co.zenbevo.android.lib.agencies_api.impl.ZenbeVoAgencyWorker
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyRoomDatabase
import app.location.AgencyContract
import contracts.AgencyDatabase
import contracts.AgencyState
import app.location.RefreshContract
import agency.cache.CustomLocationRepository
import agency.cache.TransitDbMigrations
import networking.ApiVersion
import networking.PurchaseClient
import org.koin.androidx.workmanager.dsl.workerOf
import app.util3.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.config2.ConfigProvider
import app.agency.AgencyApi
import app.agency.AgencyStore
import app.agency.AgencySyncWorker

fun agenciesModule(provider: ConfigProvider): Module = module {
    single<AgencyNetworkClient> { provider.get() }
    single {
        // Room applies the listed migrations where a path exists and otherwise drops and recreates
        // the database.
        Room.databaseBuilder(get<Context>(), AgencyRoomDatabase::class.java, "agencies_db")
            .fallbackToDestructiveMigration()
            .addMigrations(*(TransitDbMigrations.MIGRATIONS as Set<Migration>).toTypedArray())
            .build()
    }
    single {
        get<PurchaseClient>().create({ provider.get<AppClientConfig>().config.generalUrl }, AgencyApi::class) {
            // The configuration is read before the fixed API version is returned
            versionSelector = { provider.get<AppClientConfig>().config; "2" }
            nameAndVersion = Pair("Agencies Api", ApiVersion.DEFAULT)
        }
    }
    // The worker is a single instance exposed under AgencyState.
    singleOf(::AgencySyncWorker) { bind<AgencyState>() }
    singleOf(::CustomLocationRepository) { bind<AgencyDatabase>() }
    singleOf(::AgencyStore) {
        // The store is created eagerly when Koin starts rather than on first lookup.
        createdAtStart()
        // Lookups by either contract return the same store instance.
        binds(listOf(AgencyContract::class, RefreshContract::class))
    }
    // The worker is registered under a qualifier named after its own class.
    workerOf(::ZenbeVoAgencyWorker) { qualifier = named<ZenbeVoAgencyWorker>() }
}
