package app.favourites.mapping

import android.content.Context
import org.koin.core.context.GlobalContext

/** The favourites sync steps' owner (FavouritesSyncMapper, FavouritesSyncAction): the favourites repository. */
typealias BaseViewModel = FavouritesRepository

/** The sync worker's scheduler, on the app context and the repository's settings. */
val FavouritesRepository.navigation: FavouritesSyncScheduler
    get() = FavouritesSyncScheduler(GlobalContext.get().get<Context>(), settings)

/** The user's and the global stores (the repository's preference store). */
val FavouritesRepository.store get() = preferenceStore

/** The stops, places and custom-location stores the favourites are filled in from (FavouritesSyncer). */
val FavouritesRepository.syncer get() = stopLookup
