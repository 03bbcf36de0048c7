/*
 * Base for configuration sources that hold an ordered sequence of remote config stores and hand
 * out retrievers bound to this source.
 */
package app.remoteconfig

import android.content.Context
import app.config2.AppConfig
import co.zenbevo.android.lib.remote_config.impl.ConfigValue
import alerts3.RemoteConfigDelegate
import remoteconfig.RemoteConfigStore
import settings.defaultValues

abstract class RemoteConfigSource(val sources: Sequence<RemoteConfigStore>) {

    /**
     * Builds two stores: the first gets 14400L only when a config is given, else null. The second
     * gets the context's default values.
     */
    constructor(config: AppConfig?, context: Context) : this(
        sequenceOf(
            RemoteConfigStore(if (config != null) 14400L else null),
            RemoteConfigStore(lazy { defaultValues(context) }.value)
        )
    )

    open fun createRetriever(variant: ConfigValue<*>) = RemoteConfigDelegate(this, variant)

    /** The settings read from these sources: this itself, or the settings a config holder builds. */
    open val settings: app.config4.RemoteConfigSettings
        get() = this as? app.config4.RemoteConfigSettings ?: (this as components.ComponentHolder).config
}
