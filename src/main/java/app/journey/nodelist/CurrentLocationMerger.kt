/*
 * Picks the location to use: the stored current-location node's location when the Optional is
 * present and that location is non-null, otherwise the live LocationModel.
 */
package app.journey.nodelist

import co.zenbevo.android.lib.location.LocationModel

import io.reactivex.rxjava3.functions.BiFunction

import java.util.Optional

import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

object CurrentLocationMerger : BiFunction<Optional<SelectNodeContract.NodeModel.CurrentLocation>, LocationModel, LocationModel> {

    override fun apply(currentLocation: Optional<SelectNodeContract.NodeModel.CurrentLocation>, liveLocation: LocationModel): LocationModel {
        return currentLocation.orElse(null)?.location ?: liveLocation
    }
}
