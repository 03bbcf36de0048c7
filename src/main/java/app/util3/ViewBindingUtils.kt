package app.util3

/** ViewFinder under the name its importers use. */
typealias ViewBindingUtils = app.util3.ViewFinder
