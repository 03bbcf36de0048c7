package app.links

/** LinkRepository under the name its importers use. */
typealias LinkRepository = links.LinkRepository
