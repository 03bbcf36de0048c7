package app.util3

/** ViewFinder under the name its first-commit importers use. */
typealias ViewBindingUtils = app.util3.ViewFinder
