package layers

import app.config4.RemoteConfigSettings
import app.favourites.MapLayer
import app.shared.MapPreferenceObservables
import app.store.PreferencesStore
import io.reactivex.rxjava3.core.Observable

/** Whether [layer] is shown on the map, as its switch in this store changes ([MapPreferenceObservables]). */
fun PreferencesStore.observeChanges(layer: MapLayer, config: RemoteConfigSettings): Observable<Boolean> =
    MapPreferenceObservables.mapFontObservable(this, layer, config)
