package travel.tokens.pipeline

/** TokenTypeFilter under the name its first-commit importers use. */
internal typealias TokenTypesMapper = travel.tokens.TokenTypeFilter
