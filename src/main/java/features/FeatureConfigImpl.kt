package features

import components.ComponentHolder

/** The features the remote config turns on: its bottom-navigation tabs. */
class FeatureConfigImpl(private val componentHolder: ComponentHolder) : FeatureConfig {
    override fun enabledFeatures(): Set<String> = componentHolder.config.bottomNavigationTabs.toSet()

    /** Without a travel (map) tab a stop opens on its own screen instead of on the map. */
    val opensStopScreen: Boolean
        get() = "travel" !in enabledFeatures()
}
