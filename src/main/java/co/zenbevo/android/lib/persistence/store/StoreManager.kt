package co.zenbevo.android.lib.persistence.store

import app.store.PreferencesStore

/**
 * Hands out the key-value store of each kind; StoreFactory is the implementation. The kinds are
 * the Java enum `StoreManager$StoreType` (GLOBAL, USER), which Kotlin callers import as StoreType.
 */
interface StoreManager {

    fun getStore(type: `StoreManager$StoreType`): PreferencesStore

    operator fun get(type: `StoreManager$StoreType`): PreferencesStore = getStore(type)
}
