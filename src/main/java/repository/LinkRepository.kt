package repository

/** LinkRepository under the name its importers use. */
typealias LinkRepository = links.LinkRepository
