package remoteconfig

import co.zenbevo.android.lib.remote_config.impl.ConfigValue

/** A config value that [reader] builds from the source's value, or [default] gives for the key. */
class ConvertedConfigParameter(
    key: String,
    reader: (PreferenceSource) -> Any?,
    default: (String) -> Any?
) : ConfigValue<Any>(key, null, reader, default)
