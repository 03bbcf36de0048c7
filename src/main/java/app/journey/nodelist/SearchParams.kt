package app.journey.nodelist

import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

/** What a journey search is run with: the chosen nodes, the active mode filters and the prioritisation. */
data class SearchParams(
    val origin: SelectNodeContract.NodeModel,
    val destination: SelectNodeContract.NodeModel?,
    val activeFilters: List<Any>,
    val prioritization: Int
)
