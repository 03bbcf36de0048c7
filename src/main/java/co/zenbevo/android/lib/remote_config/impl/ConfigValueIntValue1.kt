/*
 * Reads the value as a Long and keeps its low 32 bits as an Int.
 */
package co.zenbevo.android.lib.remote_config.impl

import remoteconfig.PreferenceSource

object ConfigValueIntValue1 : (PreferenceSource) -> Any? {
	override fun invoke(p1: PreferenceSource): Any? = p1.asLong()
			?.toInt()
}
