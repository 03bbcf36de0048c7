/*
 * Map layer keyed "show_vehicle_routes" whose visibility is always true, ignoring both the store
 * and the config.
 */
package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore

data object VehicleRoutesLayer : MapLayer() {

	override val key = "show_vehicle_routes"

	override fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean = true
}
