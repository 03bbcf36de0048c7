package app.favourites

import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent
import settings.SettingsStore
import travel.nornerio.app.activities.main.travel.map.MapViewModel

/**
 * The map view model's settings store under the name the map's area loaders read it by (the view
 * model's own session is its private remote config).
 */
internal val MapViewModel.session: SettingsStore get() = settingsStore

/** A loading signal that carries nothing: the loading state is cleared. */
internal fun LiveEvent<Boolean>.postValue(cleared: Unit) = postValue(false)
