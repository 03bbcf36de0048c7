/*
 * A stateless RxJava mapper that keeps only the TransitStop entries of a favourites list, in their
 * original order. An empty list maps to an empty list.
 */
package app.dispatch8

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import io.reactivex.rxjava3.functions.Function

object TransitStopFilter : Function<List<FavouriteItemModel>, List<TransitStop>> {
    override fun apply(t: List<FavouriteItemModel>): List<TransitStop> =
        t.filterIsInstance(TransitStop::class.java)
}
