package storeapi

/** StoreManager under the name its importers use. */
typealias StoreWriter = co.zenbevo.android.lib.persistence.store.StoreManager
