package features

/** Hands out the feature config on demand (the shortcut handler's enabled-features lookup). */
typealias FeatureProvider = javax.inject.Provider<FeatureConfig>
