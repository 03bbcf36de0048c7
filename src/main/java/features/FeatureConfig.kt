package features

/** The app's feature switches: the names of the features turned on. */
interface FeatureConfig {
    fun enabledFeatures(): Collection<String>
}
