package stores

/** StoreFactory under the name its first-commit importers use. */
typealias StoreProviderImpl = app.store.StoreFactory
