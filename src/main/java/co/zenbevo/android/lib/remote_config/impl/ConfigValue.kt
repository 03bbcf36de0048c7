/*
 * Resolves a typed setting by key across config sources, using a reader, a default provider and an
 * optional numeric converter.
 */
package co.zenbevo.android.lib.remote_config.impl

import app.remoteconfig.ConfigSource
import remoteconfig.PreferenceSource
import sources.ConfigSources

abstract class ConfigValue<T : Any>(
        val key: String,
        val converter: ConfigSource? = null,
        private val valueReader: PreferenceSource.() -> Any?,
        private val defaultProvider: ((key: String) -> Any?)? = null
) {
    // The first source holding the key wins; without one the default is used. adapt() applies to both.
    operator fun get(sources: ConfigSources): T {
        val source = sources.mapNotNull { it.lookup(key) }
                .firstOrNull()
        val raw = source?.valueReader()
        val value = if (raw != null) {
            // With a converter, raw values must be Numbers or the cast fails; a default value is
            // clamped but never scaled.
            if (converter != null) converter.scaleValue(raw as Number) else raw
        } else {
            defaultProvider?.invoke(key)
        }
        // Throws IllegalStateException if nothing yields a value; a source whose reader returns
        // null also falls back to the default.
        checkNotNull(value)
        @Suppress("UNCHECKED_CAST")
        return (if (converter != null) converter.clampValue(value as Number) else value) as T
    }
}
