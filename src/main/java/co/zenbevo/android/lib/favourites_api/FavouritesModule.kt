/*
 * Builds the Koin module that wires the favourites feature. FavouritesConfiguration and the API
 * client's base URL come from the supplied ConfigProvider, while a Room database backs the local
 * store. The source, local store and repository are built by constructor injection from these
 * bindings. Every binding is a singleton, and a WorkManager worker is registered as well.
 */
@file:JvmName("DIKt")

package co.zenbevo.android.lib.favourites_api

import apiclient.ApiVersion
import androidx.room.Room
import co.zenbevo.android.lib.favourites_api.impl.ZenbeVoFavouritesWorker
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.networking.api.impl.DefaultApiFactory
import configuration.AppConfiguration
import favourites.FavouritesDatabase
import favourites.FavouritesLocalStore
import app.favourites.api.AnalyticsTracker
import app.favourites.api.EventTracker
import app.favourites.mapping.FavouritesRepository
import favourites.FavouritesSource
import app.favourites.mapping.FavouritesSyncer
import networking.ApiFactory
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.config2.ConfigProvider
import repository.DefaultFavouritesLocalStore
import repository.DefaultFavouritesRepository
import repository.DefaultFavouritesSource
import repository.FavouritesApi
import settings.FavouritesConfiguration

fun favouritesModule(provider: ConfigProvider): Module = module {

    single<FavouritesConfiguration> { provider.get() }

    // Requires the bound ApiFactory to be a DefaultApiFactory, or the cast throws
    // ClassCastException. The base URL is passed as a lambda, so it is read from AppConfiguration
    // when the factory calls it, not when the module is built.
    single<FavouritesApi> {
        (get<ApiFactory>() as DefaultApiFactory).create(
            { provider.get<AppConfiguration>().config.generalUrl },
            FavouritesApi::class
        ) {
            versionSelector = {
                // The endpoints are resolved before the fixed API version is returned
                provider.get<AppConfiguration>().config
                "2"
            }
            nameAndVersion = Pair("Favourites Api", ApiVersion.DEFAULT)
        }
    }

    singleOf(::DefaultFavouritesSource) bind FavouritesSource::class

    single<FavouritesDatabase> {
        // get() supplies the Context. If the schema version changes and no migration is provided,
        // Room drops and recreates the tables, so stored favourites are lost. Renaming the
        // database file would also leave existing data behind.
        Room.databaseBuilder(get(), ZenbeVoFavouritesRoomStore::class.java, "UTFavouriteDB")
            .fallbackToDestructiveMigration()
            .build()
    }

    singleOf(::DefaultFavouritesLocalStore) { bind<FavouritesLocalStore>() }

    singleOf(::DefaultFavouritesRepository) {
        // Created eagerly when Koin starts, rather than on its first lookup.
        createdAtStart()
        // The same instance serves both AnalyticsTracker and EventTracker lookups.
        binds(listOf(AnalyticsTracker::class, EventTracker::class))
    }

    // Lets Koin's WorkManager factory build this worker with its constructor dependencies resolved
    // from the module.
    workerOf(::ZenbeVoFavouritesWorker)
}
