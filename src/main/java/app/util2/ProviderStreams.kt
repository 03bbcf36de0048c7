package app.util2

import androidx.lifecycle.ProcessLifecycleOwner
import app.favourites.mapping.FavouritesRepository
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/** Every favourite that is not deleted, as the list changes (what PackageUtil.asObservable gives). */
@Suppress("UNCHECKED_CAST")
fun FavouritesRepository.asObservable(): Observable<List<FavouriteItemModel>> =
    favouritesOfType(null) as Observable<List<FavouriteItemModel>>

/** The device's location fixes for as long as the app is started, at medium accuracy. */
fun ZenbeVoLocationManager.observeLocation(): Observable<Optional<GPSLocationModel>> =
    getSession(ProcessLifecycleOwner.get(), LocationManagerAccuracy.Medium).locations
        .map { Optional.of(it) }

/** The value, or null when empty. */
fun <T : Any> Optional<T>.orNull(): T? = orElse(null)
