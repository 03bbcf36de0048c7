package travel.tokens.pipeline

/** TokenTypeFilter under the name its importers use. */
internal typealias TokenTypesMapper = travel.tokens.TokenTypeFilter
