/*
 * Reads the value as a Double and narrows it to Float; null stays null.
 */
package co.zenbevo.android.lib.remote_config.impl

import remoteconfig.PreferenceSource

object ConfigValueFloatValue1 : (PreferenceSource) -> Any? {
	override fun invoke(p1: PreferenceSource): Any? = p1.asDouble()
			?.toFloat()
}
