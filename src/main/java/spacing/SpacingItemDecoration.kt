package spacing

/** SpacingItemDecoration under the name its first-commit importers use. */
typealias SpacingItemDecoration = decorations.SpacingItemDecoration
