package app.journey.nodelist

import app.resource.ValueHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import java.util.Optional
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel
import co.zenbevo.android.lib.location.GPSLocationModel

data class NodeListData(
        val userLocation: Optional<NodeModel.CurrentLocation>,
        val selectedNode: Optional<NodeModel>,
        val history: List<Any>,
        val searchResults: Optional<ValueHolder<List<SearchItemModel>>>,
        val favourites: List<FavouriteItemModel>,
)

/**
 * The node lists' data from the raw inputs: the user's location becomes the current-location
 * node, and the search results, when there are any, a loaded result of the items they carry.
 */
fun NodeListData(
        userLocation: Optional<co.zenbevo.android.lib.location.GPSLocationModel>,
        selectedNode: Optional<NodeModel>,
        history: List<NodeModel>,
        searchResults: Optional<List<NodeModel.SearchResult>>,
        favourites: List<NodeModel.SavedPlace>,
): NodeListData = NodeListData(
        userLocation.map { NodeModel.CurrentLocation(it) },
        selectedNode,
        history,
        searchResults.map<ValueHolder<List<SearchItemModel>>> { results -> app.resource.Success(results.map { it.result }) },
        favourites,
)
