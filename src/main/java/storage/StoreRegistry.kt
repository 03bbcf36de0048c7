package storage

/** StoreManager under the name its first-commit importers use. */
typealias StoreRegistry = co.zenbevo.android.lib.persistence.store.StoreManager
