package localstore

/** The app context as the persistence module hands it to StoreFactory (ContextLocalStore). */
interface LocalStore
