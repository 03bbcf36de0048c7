package storage

/** The store manager as the favourites sync reads it (the user's and the global stores). */
typealias PersistentStoreManager = co.zenbevo.android.lib.persistence.store.StoreManager
