package storageimpl

/** StoreFactory (the StoreManager) under the name its first-commit importers use. */
typealias StoreRegistryImpl = app.store.StoreFactory
