/*
 * Map layer keyed "show_traffic_journey" whose visibility reads the stored "show_traffic" boolean,
 * falling back to false when the lookup yields null.
 */
package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore
import app.util2.getBooleanOrNull

data object JourneyTrafficLayer : MapLayer() {

	override val key = "show_traffic_journey"

	// Follows the stored general traffic setting
	override fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean = store.getBooleanOrNull("show_traffic") ?: false
}
