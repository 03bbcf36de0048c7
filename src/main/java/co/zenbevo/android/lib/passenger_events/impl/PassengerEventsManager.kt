package co.zenbevo.android.lib.passenger_events.impl

/** ZenbeVoPassengerEventsManager under the name its first-commit importers use. */
typealias PassengerEventsManager = co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventsManager
