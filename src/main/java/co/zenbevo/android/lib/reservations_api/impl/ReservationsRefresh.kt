package co.zenbevo.android.lib.reservations_api.impl

/** The reservations manager as the foreground refresh (DispatchTask kind 10) names it. */
typealias ReservationsRefresh = ZenbeVoReservationsManager
