package co.zenbevo.android.lib.persistence.store

import app.store.PreferencesStore

/**
 * Hands out the key-value store of each kind; StoreFactory is the implementation. The kinds are
 * the Java enum `StoreManager$StoreType` (GLOBAL, USER), which Kotlin callers name StoreManager.StoreType.
 */
interface StoreManager {

    typealias StoreType = `StoreManager$StoreType`

    fun getStore(type: StoreType): PreferencesStore

    operator fun get(type: StoreType): PreferencesStore = getStore(type)
}
