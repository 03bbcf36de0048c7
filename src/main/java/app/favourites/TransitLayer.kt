/*
 * Map layer keyed "show_transit_stops" that is visible whatever the stored settings or remote
 * config hold.
 */
package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore

data object TransitLayer : MapLayer() {

	override val key = "show_transit_stops"

	override fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean = true
}
