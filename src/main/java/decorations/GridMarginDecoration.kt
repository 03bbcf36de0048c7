package decorations

/** The list spacing decoration (SpacingItemDecoration) under the name the operator list screen uses. */
typealias GridMarginDecoration = SpacingItemDecoration
