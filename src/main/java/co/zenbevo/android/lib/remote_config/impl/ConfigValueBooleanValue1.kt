/*
 * Reads a preference source's value as a Boolean for ConfigValue readers.
 */
package co.zenbevo.android.lib.remote_config.impl

import remoteconfig.PreferenceSource

object ConfigValueBooleanValue1 : (PreferenceSource) -> Any? {
	override fun invoke(p1: PreferenceSource): Any? = p1.asBoolean()
}
