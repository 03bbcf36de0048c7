package persistence

/** StoreManager under the name its importers use. */
typealias AppLocalStoreManager = co.zenbevo.android.lib.persistence.store.StoreManager
