package decoration

/** The list spacing decoration (decorations.SpacingItemDecoration) under the name the operator list uses. */
typealias ItemSpaceDecorator = decorations.SpacingItemDecoration
