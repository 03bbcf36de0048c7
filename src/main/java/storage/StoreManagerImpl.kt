package storage

import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.`StoreManager$StoreType`

typealias StoreManagerImpl = StoreManager

/** The key-value store of a kind. */
fun StoreManager.store(type: `StoreManager$StoreType`) = getStore(type)
