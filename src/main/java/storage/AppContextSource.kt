package storage

/** LocalStore under the name its importers use. */
typealias AppContextSource = localstore.LocalStore
