package app.shared

import app.config4.RemoteConfigSettings
import app.favourites.MapLayer
import app.store.PreferencesStore
import app.util2.PreferenceStreams
import io.reactivex.rxjava3.core.Observable

/** The map layers' switches as they change. */
object MapPreferenceObservables {

    /**
     * Whether [layer] is shown: its stored switch (under its key in [store]), or while unset the
     * layer's default ([MapLayer.isVisible] with [config]); then each change.
     */
    fun mapFontObservable(store: PreferencesStore, layer: MapLayer, config: RemoteConfigSettings): Observable<Boolean> =
        PreferenceStreams.observe(store, layer.key).map { it.orElse(layer.isVisible(store, config)) }
}
