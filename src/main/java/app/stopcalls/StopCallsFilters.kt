package app.stopcalls

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function

/** Maps the favourites list to its transit stops (StopCallsFilter kind 3, NOT_LOADING). */
@Suppress("UNCHECKED_CAST")
val notLoadingFilter: Function<Any, List<FavouriteItemModel.TransitStop>> =
    StopCallsFilter.NOT_LOADING as Function<Any, List<FavouriteItemModel.TransitStop>>

/** Lets through the stop-call states that are not loading (StopCallsFilter kind 4, TRANSIT_STOPS). */
val favouritesFilter: StopCallsFilter = StopCallsFilter.TRANSIT_STOPS
