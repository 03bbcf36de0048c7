package repository

/** LinkRepository under the name its first-commit importers use. */
typealias LinkRepository = links.LinkRepository
