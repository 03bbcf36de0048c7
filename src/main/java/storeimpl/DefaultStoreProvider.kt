package storeimpl

/** The app's store manager (the preference stores by type) under its first-commit name. */
typealias DefaultStoreProvider = app.store.StoreFactory
