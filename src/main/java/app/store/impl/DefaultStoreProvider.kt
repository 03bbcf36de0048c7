package app.store.impl

/** The store manager, as the gifting screens name the provider of the user and device stores. */
typealias DefaultStoreProvider = co.zenbevo.android.lib.persistence.store.StoreManager
