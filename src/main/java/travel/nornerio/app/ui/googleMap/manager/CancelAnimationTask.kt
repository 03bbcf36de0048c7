/*
 * Cancels the manager's current animator set, yielding null when there is none.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

internal class CancelAnimationTask(private val manager: GoogleMapVehicleManager) {
    operator fun invoke(): Unit? = manager.animatorSet?.cancel()
}
