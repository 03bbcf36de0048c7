package utils

import app.config4.RemoteConfigSettings
import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry
import app.util3.SettingsUtils

/**
 * Shows the one-time screen [screenId] when it is due (not shown before): [callback] gets its title
 * and text (as [ScreenRegistry.show]).
 */
fun guard(onboarding: ScreenRegistry, screenId: LinkedItem, callback: (Pair<String, String>) -> Unit) {
    onboarding.show(screenId, false) { title, text -> callback(title to text) }
}

/** True when the remote config's banner_ad_locations allow [value] (SettingsUtils.containsLowercase). */
fun RemoteConfigSettings.containsLowercase(value: String): Boolean = with(SettingsUtils) { containsLowercase(value) }
