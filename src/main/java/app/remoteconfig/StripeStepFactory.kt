package app.remoteconfig

import co.zenbevo.android.lib.remote_config.impl.ConfigValue
import remoteconfig.PreferenceSource

/**
 * A remote-config parameter given its key, converter, value reader and default: the plain
 * [ConfigValue] the BODS settings declare.
 */
class StripeStepFactory(
    key: String,
    converter: ConfigSource?,
    valueReader: PreferenceSource.() -> Any?,
    defaultProvider: ((key: String) -> Any?)?,
) : ConfigValue<Any>(key, converter, valueReader, defaultProvider)
