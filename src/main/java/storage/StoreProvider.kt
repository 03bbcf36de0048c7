package storage

/** The SDK's key-value stores (GLOBAL, USER) under the name this package's importers use. */
typealias StoreProvider = co.zenbevo.android.lib.persistence.store.StoreManager
