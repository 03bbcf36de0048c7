package storage

/** The app's store manager (StoreFactory) under the name the gifting checkout casts to. */
typealias DefaultStoreRepository = app.store.StoreFactory
