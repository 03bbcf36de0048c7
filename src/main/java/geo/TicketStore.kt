package geo

import app.vehicle.VehicleSessionObserver

/**
 * The live vehicle display (DvdApi) as the view models receive it: each screen opens its own
 * session, refreshed every [delayMs] milliseconds (null: the display's default).
 */
interface TicketStore {
    fun createSession(delayMs: Long?): VehicleSessionObserver

    fun observerFor(delayMs: Long?): VehicleSessionObserver = createSession(delayMs)
}
