package storage

/** The key-value stores under the name the sessions store takes them by. */
typealias StoreSource = co.zenbevo.android.lib.persistence.store.StoreManager
