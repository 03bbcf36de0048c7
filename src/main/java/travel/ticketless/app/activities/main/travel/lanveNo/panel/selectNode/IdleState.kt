/*
 * Idle variant of SelectNodeModel that holds only the current location, which may be null.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel

internal data class IdleState(
    private val currentLocation: SelectNodeContract.NodeModel.CurrentLocation?,
) : SelectNodeModel() {
    override fun getCurrentLocation() = currentLocation

    /**
     * Prints as Idle, without the State suffix.
     */
    override fun toString() = "Idle(currentLocation=$currentLocation)"
}
