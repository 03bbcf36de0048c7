package features

/** The app's features as the remote config enables them. */
interface FeatureConfig {
    /** The names of the enabled features (the bottom-navigation tabs: "travel", "tickets", "reservations", ...). */
    fun enabledFeatures(): Set<String>
}
