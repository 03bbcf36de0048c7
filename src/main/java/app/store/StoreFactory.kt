/*
 * Creates and caches one PreferencesStore per store type, each backed by its own preferences file
 * under a per-type path. getStore is synchronized, so concurrent callers asking for the same type
 * share a single instance.
 */
package app.store

import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import java.io.File
import storage.AppContextSource
import localstoreimpl.ContextLocalStore as PreferencesStoreCreator
import storage.ReservationsAnalytics
import co.zenbevo.android.lib.persistence.store.StoreManager
import storage.StoreProvider

class StoreFactory(
    private val provider: AppContextSource
) : StoreManager, ReservationsAnalytics {

    private val stores = HashMap<StoreType, PreferencesStore>()

    /** [getStore] under the name the kind lambdas call. */
    fun storeFor(type: StoreType): PreferencesStore = getStore(type)

    @Synchronized
    override fun getStore(type: StoreType): PreferencesStore {
        // With a "/" separator, USER gives "zenbevo/insecure/user".
        val path = "zenbevo${File.separator}insecure${File.separator}" + when(type) {
            StoreType.GLOBAL -> "global"
            StoreType.USER -> "user"
        }

        // The provider must be a ContextLocalStore, imported here as PreferencesStoreCreator. Any
        // other AppContextSource fails this cast on first use of a type.
        return stores[type] ?: PreferencesStore(
            path,
            (provider as PreferencesStoreCreator).contextProvider
        ).also {
            stores[type] = it
        }
    }

    companion object
}
