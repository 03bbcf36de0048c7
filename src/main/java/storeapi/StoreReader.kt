package storeapi

/** ReservationsAnalytics under the name its importers use. */
typealias StoreReader = storage.ReservationsAnalytics
