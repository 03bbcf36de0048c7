package app.util

import app.codec2.TypedValueCodec
import app.store.PreferencesStore

/** Lists of strings kept under one key of a preferences store (the saved gift recipients). */
object StoreLists {
    /** The list under [key]; null while none is stored. */
    @JvmStatic
    fun getList(store: PreferencesStore, key: String): List<String>? =
        (store.get(key, TypedValueCodec.LIST) as List<*>?)?.map { it.toString() }

    @JvmStatic
    fun putList(store: PreferencesStore, key: String, list: List<*>) {
        store.put(key, list, TypedValueCodec.LIST)
    }
}
