/*
 * Combines the latest location, selected node, history, search results and favourites as an RxJava
 * five-way combiner into one NodeListData, through the NodeListData factory function, which turns
 * the location into a current-location node and wraps present search results in Success.
 */
package app.journey.nodelist

import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.functions.Function5
import java.util.Optional
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

object NodeListCombiner : Function5<Optional<GPSLocationModel>, Optional<NodeModel>, List<NodeModel>, Optional<List<NodeModel.SearchResult>>, List<NodeModel.SavedPlace>, NodeListData> {
    override fun apply(
            userLocation: Optional<GPSLocationModel>,
            selectedNode: Optional<NodeModel>,
            history: List<NodeModel>,
            searchResults: Optional<List<NodeModel.SearchResult>>,
            favourites: List<NodeModel.SavedPlace>,
    ):
            NodeListData {
        return NodeListData(userLocation, selectedNode, history, searchResults, favourites)
    }
}
