package passengerevents

import checkin.CheckEvent

/** Takes each check-in and check-out to report as a passenger event (ZenbeVoPassengerEventsManager). */
interface EventHandler {
    fun handleEvent(event: CheckEvent)
}
