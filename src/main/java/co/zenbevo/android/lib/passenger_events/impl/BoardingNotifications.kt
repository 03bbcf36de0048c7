package co.zenbevo.android.lib.passenger_events.impl

/** The passenger events manager, as DispatchTask reads the boarding notification switch from its preferences. */
typealias BoardingNotifications = ZenbeVoPassengerEventsManager
