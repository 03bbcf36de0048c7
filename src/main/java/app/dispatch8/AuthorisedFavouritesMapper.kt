/*
 * Turns each sign-in state into a stream for a switchMap. When signed in, it returns the syncer
 * repository's transit-stop favourites, narrowed to TransitStop items by TransitStopFilter. When
 * signed out, it returns a single Unit. Each new state replaces the stream built for the previous
 * one.
 */
package app.dispatch8

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AuthorisedFavouritesMapper(private val syncer: FavouritesSyncer) :
    Function<Boolean, Observable<*>> {
    override fun apply(t: Boolean): Observable<*> {
        return if (t) {
            // Map the requested model class to its favourite type
            val favouriteClass = TransitStop::class
            // Because favouriteClass is fixed to TransitStop::class, this when always gives
            // TRANSIT_STOP.
            val favouriteType = when (favouriteClass) {
                TransitStop::class -> FavouriteType.TRANSIT_STOP
                FavouriteItemModel.Place::class -> FavouriteType.PLACE
                else -> null
            }
            // The cast assumes the repository emits lists of FavouriteItemModel, which
            // TransitStopFilter needs as its input type.
            @Suppress("UNCHECKED_CAST")
            (syncer.favouritesRepository.favouritesOfType(favouriteType) as Observable<List<FavouriteItemModel>>)
                .map(TransitStopFilter)
        } else {
            // The one Unit still reaches the subscriber, so signing out also triggers one widget
            // update broadcast.
            Observable.just(Unit)
        }
    }
}
