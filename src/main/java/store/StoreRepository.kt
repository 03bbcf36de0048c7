package store

/** The store manager under the name the gifting checkout takes it. */
typealias StoreRepository = co.zenbevo.android.lib.persistence.store.StoreManager
