/*
 * Packs the latest user location, selected node, history, optional search results and favourites
 * into one NodeListData. The values keep the same argument order, which fits it to serve as the
 * combiner of a five-source stream operator.
 */
package app.journey.nodelist

import io.reactivex.rxjava3.functions.Function5

import java.util.Optional

import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

object NodeListCombiner2 : Function5<Optional<SelectNodeContract.NodeModel.CurrentLocation>, Optional<SelectNodeContract.NodeModel>, List<SelectNodeContract.NodeModel>, Optional<ListState>, List<co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel>, NodeListData> {

    override fun apply(userLocation: Optional<SelectNodeContract.NodeModel.CurrentLocation>, selectedNode: Optional<SelectNodeContract.NodeModel>, history: List<SelectNodeContract.NodeModel>, searchResults: Optional<ListState>, favourites: List<co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel>): NodeListData {

        return NodeListData(
            userLocation,
            selectedNode,
            history,
            searchResults,
            favourites
        )
    }
}
