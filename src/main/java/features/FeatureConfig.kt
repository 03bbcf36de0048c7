package features

import components.ComponentHolder

/** The app's features as the remote config enables them. */
interface FeatureConfig {
    /** The names of the enabled features (the bottom-navigation tabs: "travel", "tickets", "reservations", ...). */
    fun enabledFeatures(): Set<String>
}

class FeatureConfigImpl(private val componentHolder: ComponentHolder) : FeatureConfig {
    override fun enabledFeatures(): Set<String> = componentHolder.config.bottomNavigationTabs.toSet()

    /** Without a travel (map) tab a stop opens on its own screen instead of on the map. */
    val opensStopScreen: Boolean
        get() = "travel" !in enabledFeatures()
}
