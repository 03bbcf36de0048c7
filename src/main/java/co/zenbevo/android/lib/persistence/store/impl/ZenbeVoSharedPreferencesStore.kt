/*
 * Defines a serializable wrapper that pairs a version number with a data string.
 */
package co.zenbevo.android.lib.persistence.store.impl

import kotlinx.serialization.Serializable

class ZenbeVoSharedPreferencesStore {

    @Serializable
    data class SharedPreferencesObjectWrapper(
        val version: Int,
        val data: String
    )

}
