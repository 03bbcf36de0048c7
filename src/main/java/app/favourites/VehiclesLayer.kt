/*
 * Map layer keyed "show_vehicle_positions" whose visibility mirrors the config's
 * dvdInitiallyEnabled flag, leaving the store argument unused.
 */
package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore

data object VehiclesLayer : MapLayer() {

	override val key = "show_vehicle_positions"

	/**
	 * Visibility depends only on remote config.
	 */
	override fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean = config.dvdInitiallyEnabled
}
