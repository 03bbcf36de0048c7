package persistence

/** StoreManager under the name its first-commit importers use. */
typealias AppLocalStoreManager = co.zenbevo.android.lib.persistence.store.StoreManager
