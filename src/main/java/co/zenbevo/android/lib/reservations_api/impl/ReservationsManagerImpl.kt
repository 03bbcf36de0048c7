package co.zenbevo.android.lib.reservations_api.impl

/** ZenbeVoReservationsManager under the name its importers use. */
typealias ReservationsManagerImpl = ZenbeVoReservationsManager
