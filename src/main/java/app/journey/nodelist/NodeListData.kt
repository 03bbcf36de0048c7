package app.journey.nodelist

import app.resource.ValueHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import java.util.Optional
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

data class NodeListData(
        val userLocation: Optional<NodeModel.CurrentLocation>,
        val selectedNode: Optional<NodeModel>,
        val history: List<Any>,
        val searchResults: Optional<ValueHolder<List<SearchItemModel>>>,
        val favourites: List<FavouriteItemModel>,
)
