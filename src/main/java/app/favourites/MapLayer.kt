package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore

/**
 * A map overlay that the user can toggle; key is its preference key.
 */
abstract class MapLayer {
	abstract val key: String

	abstract fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean
}
