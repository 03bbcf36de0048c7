/*
 * Search-results variant of SelectNodeModel that holds the list items to show plus the current
 * location, which may be null.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel
import app.list.diff.DiffItem as LayoutItem

internal data class SearchState2(
    val items: List<LayoutItem>,
    private val currentLocation: SelectNodeContract.NodeModel.CurrentLocation?,
) : SelectNodeModel() {
    override fun getCurrentLocation() = currentLocation

    /**
     * Prints as Search, so the output leaves out the class name's State2 suffix.
     */
    override fun toString() = "Search(items=$items, currentLocation=$currentLocation)"
}
