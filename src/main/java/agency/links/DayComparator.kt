package agency.links

/** The custom links view model, as CustomLinksActivity and CustomLinksFragment resolve it. */
typealias DayComparator = links.CustomLinksBaseViewModel
