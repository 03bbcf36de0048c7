package viewlookup

/** ViewFinder under the name its importers use. */
typealias ViewLookup = app.util3.ViewFinder
