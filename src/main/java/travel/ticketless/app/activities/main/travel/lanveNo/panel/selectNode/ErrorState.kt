/*
 * Error variant of SelectNodeModel: it keeps the failure, which may be null, along with the
 * current location.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel

internal data class ErrorState(
    val throwable: Throwable?,
    private val currentLocation: SelectNodeContract.NodeModel.CurrentLocation?,
) : SelectNodeModel() {
    override fun getCurrentLocation() = currentLocation

    /**
     * Prints as Error rather than ErrorState.
     */
    override fun toString() = "Error(throwable=$throwable, currentLocation=$currentLocation)"
}
