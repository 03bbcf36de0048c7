/*
 * Combines four stream values into one list of custom-location map markers built from favourites,
 * agency locations and the current selection, with one marker per location id. As a four-argument
 * RxJava combiner it receives every argument as Any and casts each one to its expected type before
 * use.
 */
package app.favourites

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function4
import java.util.Optional
import markers.CustomLocationMarkerItem
import app.infopanel.CustomLocation

object CustomLocationMerger : Function4<Any, Any, Any, Any, Any> {
    override fun apply(
        agencyItems: Any,
        favs: Any,
        selected: Any,
        backgroundPlaceRefresh: Any
    ): Any {
        val agencyItems = agencyItems as List<AgencyCustomLocationModel>
        val favs = favs as List<FavouriteItemModel.CustomLocation>
        val selected = selected as Optional<CustomLocation>
        val backgroundPlaceRefresh = backgroundPlaceRefresh as Boolean

        // distinctBy keeps the first marker per name, so the order matters: favourites, then
        // agency items, then the selection. All markers use the location id as name.
        return buildList<CustomLocationMarkerItem> {
            // Favourites pass true as the third marker argument and agency items pass false.
            // Either kind is flagged selected when its id equals the selected location's id.
            addAll(favs.map {
                CustomLocationMarkerItem(
                    it.customLocation.id,
                    it.customLocation.location,
                    true,
                    selected.orElse(null)?.customLocation?.id == it.customLocation.id,
                    it.customLocation.icon
                )
            })
            // During a background place refresh the agency locations are left out, so only
            // favourites and the selection remain.
            if (!backgroundPlaceRefresh) {
                addAll(agencyItems.map {
                    CustomLocationMarkerItem(
                        it.id,
                        it.location,
                        false,
                        selected.orElse(null)?.customLocation?.id == it.id,
                        it.icon
                    )
                })
            }
            // The selected location is always shown, even when not among the loaded ones
            selected.orElse(null)?.let {
                // For example, if the selected id is also a favourite, the favourite marker,
                // already flagged selected, is kept and this one is dropped by distinctBy. If the
                // id matches nothing loaded, this is the only marker for it.
                add(
                    CustomLocationMarkerItem(
                        it.customLocation.id,
                        it.customLocation.location,
                        false,
                        true,
                        it.customLocation.icon
                    )
                )
            }
        }.distinctBy { it.name }
    }
}
