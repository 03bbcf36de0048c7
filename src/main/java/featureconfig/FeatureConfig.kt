/*
 * Exposes the enabled-features interface under this package, as the same type, not a copy.
 */
package featureconfig

typealias FeatureConfig = features.FeatureConfig
