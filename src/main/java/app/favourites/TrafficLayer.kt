/*
 * Map layer keyed "show_traffic" that reports itself hidden whatever the store or config hold.
 */
package app.favourites

import app.config4.RemoteConfigSettings
import app.store.PreferencesStore

data object TrafficLayer : MapLayer() {

	override val key = "show_traffic"

	override fun isVisible(store: PreferencesStore?, config: RemoteConfigSettings): Boolean = false

}
