/*
 * Appends agency custom locations, each wrapped as a CustomLocation search item, after the items
 * of the given search list, keeping both orders.
 */
package searchhistory

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import io.reactivex.rxjava3.functions.Function

class SearchListAppender(val searchList: SearchListModel)
    : Function<List<AgencyCustomLocationModel>, List<SearchItemModel>> {

    override fun apply(customLocations: List<AgencyCustomLocationModel>): List<SearchItemModel> {
        return searchList.items + customLocations.map(SearchItemModel::CustomLocation)
    }
}
