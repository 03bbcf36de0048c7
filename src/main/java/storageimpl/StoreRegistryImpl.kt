package storageimpl

/** StoreFactory (the StoreManager) under the name its importers use. */
typealias StoreRegistryImpl = app.store.StoreFactory
