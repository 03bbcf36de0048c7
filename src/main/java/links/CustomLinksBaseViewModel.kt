package links

/** The custom links screen's view model under the name its first-commit importers use. */
typealias CustomLinksBaseViewModel = agency.links.CustomLinksViewModel
