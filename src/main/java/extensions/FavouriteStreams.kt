package extensions

import app.favourites.mapping.FavouritesRepository
import app.util2.KoinGlobals
import app.util2.PreferenceObservables
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import io.reactivex.rxjava3.core.Observable

/** The saved stops, in the user's order, as they change. */
@Suppress("UNCHECKED_CAST")
fun asObservable(dataSource: FavouritesRepository): Observable<List<FavouriteItemModel>> =
    dataSource.favouritesOfType(FavouriteType.TRANSIT_STOP) as Observable<List<FavouriteItemModel>>

/**
 * The hybrid distance units switch as it changes, read from the preferences manager ([source] when
 * it is one, else the one Koin serves).
 */
fun observeHybridDistanceUnits(source: Any?): Observable<Boolean> =
    PreferenceObservables.observeHybridDistanceUnits(
        source as? ZenbeVoPreferencesManager ?: KoinGlobals.getKoin().get<ZenbeVoPreferencesManager>()
    )
