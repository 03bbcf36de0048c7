package stores

/** StoreFactory under the name its importers use. */
typealias StoreProviderImpl = app.store.StoreFactory
