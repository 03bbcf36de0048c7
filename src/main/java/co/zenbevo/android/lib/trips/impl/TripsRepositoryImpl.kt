package co.zenbevo.android.lib.trips.impl

/** ZenbeVoTripManager under the name its importers use. */
internal typealias TripsRepositoryImpl = co.zenbevo.android.lib.trips.impl.ZenbeVoTripManager
