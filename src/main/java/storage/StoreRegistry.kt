package storage

/** StoreManager under the name its importers use. */
typealias StoreRegistry = co.zenbevo.android.lib.persistence.store.StoreManager
