package providers

/** RestrictionListSource under the name its importers use. */
typealias RestrictionListSource = sources.RestrictionListSource
