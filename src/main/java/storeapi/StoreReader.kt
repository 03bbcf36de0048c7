package storeapi

/** ReservationsAnalytics under the name its first-commit importers use. */
typealias StoreReader = storage.ReservationsAnalytics
