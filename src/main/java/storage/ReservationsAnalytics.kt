package storage

/** The store reader side of StoreFactory, as the persistence module binds it (StoreReader). */
interface ReservationsAnalytics
