package content

/** RestrictionListSource under the name its first-commit importers use. */
typealias RestrictionListSource = sources.RestrictionListSource
