package co.zenbevo.android.lib.persistence

import app.store.StoreFactory
import co.zenbevo.android.lib.persistence.store.StoreManager
import localstore.LocalStore
import localstoreimpl.ContextLocalStore
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import storeapi.StoreReader
import storeapi.StoreWriter

/**
 * Koin module declaring the persistence singletons and the interfaces they are bound to.
 */
val persistenceModule = module {
    // singleOf fills constructor arguments from the Koin graph and keeps one instance.
    singleOf(::ContextLocalStore) bind LocalStore::class
    // One StoreFactory instance answers StoreWriter (also the sessions' StoreSource), StoreReader and
    // StoreManager (the periodic workers' hash store) requests.
    singleOf(::StoreFactory) binds arrayOf(StoreWriter::class, StoreReader::class, StoreManager::class)
}
