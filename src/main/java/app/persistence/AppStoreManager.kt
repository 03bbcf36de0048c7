package app.persistence

/** StoreManager under the name the favourites sync imports it. */
typealias AppStoreManager = co.zenbevo.android.lib.persistence.store.StoreManager
