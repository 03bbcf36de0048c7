package co.zenbevo.android.lib.passenger_events.impl

/** ZenbeVoPassengerEventsManager under the name its importers use. */
typealias PassengerEventsManager = co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventsManager
