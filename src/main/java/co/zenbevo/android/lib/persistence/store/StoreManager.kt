package co.zenbevo.android.lib.persistence.store

import app.store.PreferencesStore

/** Hands out the key-value store of each kind; StoreFactory is the implementation. */
interface StoreManager {

    /**
     * GLOBAL and USER are the only store types, so any switch over them must handle both.
     */
    enum class StoreType {
        GLOBAL,
        USER
    }

    fun getStore(type: StoreType): PreferencesStore

    operator fun get(type: StoreType): PreferencesStore = getStore(type)
}
