package storeapi

/** StoreManager under the name its first-commit importers use. */
typealias StoreWriter = co.zenbevo.android.lib.persistence.store.StoreManager
