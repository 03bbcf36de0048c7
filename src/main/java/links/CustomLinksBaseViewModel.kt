package links

/** The custom links screen's view model under the name its importers use. */
typealias CustomLinksBaseViewModel = agency.links.CustomLinksViewModel
