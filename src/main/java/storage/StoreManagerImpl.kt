package storage

typealias StoreManagerImpl = co.zenbevo.android.lib.persistence.store.StoreManager
