package storage

/** LocalStore under the name its first-commit importers use. */
typealias AppContextSource = localstore.LocalStore
