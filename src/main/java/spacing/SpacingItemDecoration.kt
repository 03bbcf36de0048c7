package spacing

/** SpacingItemDecoration under the name its importers use. */
typealias SpacingItemDecoration = decorations.SpacingItemDecoration
