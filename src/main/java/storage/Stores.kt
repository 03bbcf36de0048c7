package storage

/** The store manager under the name the token kind casts to. */
typealias Stores = co.zenbevo.android.lib.persistence.store.StoreManager
