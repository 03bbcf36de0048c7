package viewlookup

/** ViewFinder under the name its first-commit importers use. */
typealias ViewLookup = app.util3.ViewFinder
