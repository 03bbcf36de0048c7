package co.zenbevo.android.lib.trips.impl

/** The trip manager under the name its importers use. */
internal typealias TripsManager = ZenbeVoTripManager
