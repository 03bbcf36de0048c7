package travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode

import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel

internal data class SearchState2(
    val items: List<LayoutItem>,
    override val currentLocation: SelectNodeContract.NodeModel.CurrentLocation?,
) : SelectNodeModel() {
    /**
     * Prints as Search, not SearchState2, and lists every item in full.
     */
    override fun toString() = "Search(items=$items, currentLocation=$currentLocation)"
}
