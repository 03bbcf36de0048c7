package decoration

/** SpacingItemDecoration under the name its importers use. */
typealias SpacingItemDecoration = decorations.SpacingItemDecoration
