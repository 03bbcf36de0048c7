package config

import components.ComponentHolder

/**
 * A holder of the app's client config, as the wallet's ticket lists read it: its [config] is the
 * [app.config4.AppClientConfig] (a [ComponentHolder]) whose settings give the click debounce window.
 */
interface ConfigRepository {
    val config: ComponentHolder
}
