package app.links

/** LinkRepository under the name its first-commit importers use. */
typealias AppUrlOpener = links.LinkRepository
