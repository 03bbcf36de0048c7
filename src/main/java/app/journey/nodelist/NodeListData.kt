package app.journey.nodelist

import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

data class NodeListData(
        val userLocation: Optional<GPSLocationModel>,
        val selectedNode: Optional<NodeModel>,
        val history: List<NodeModel>,
        val searchResults: Optional<List<NodeModel.SearchResult>>,
        val favourites: List<NodeModel.SavedPlace>,
)
