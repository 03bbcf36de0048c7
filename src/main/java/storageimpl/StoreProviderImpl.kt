package storageimpl

/** The key-value stores' implementation under the name its importers use. */
typealias StoreProviderImpl = app.store.StoreFactory
