package storeimpl

/** The app's store manager (the preference stores by type) under the name its importers use. */
typealias DefaultStoreProvider = app.store.StoreFactory
