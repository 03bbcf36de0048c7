/*
 * Subscriber callback that sends an Rx result into the view model by kind. Lists go to
 * queryChanges or, for kind 1, to itemsLiveData, and a location goes to currentLocation. Kind 5
 * closes the manage screen after a save, or shows the error dialog when the value is a Throwable.
 */
package app.manage.favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional
import travel.ticketless.app.activities.manageFavourites.ManageFavouritesFragment

class FavouritesResultHandler(
    val viewModel: ManageFavouritesViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /** The manage screen whose save this handles (kind 5). */
    private var screen: ManageFavouritesFragment? = null

    /** The manage screen's save: once stored the screen ends; a failure shows the error dialog. */
    constructor(fragment: ManageFavouritesFragment) : this(fragment.viewModel, 5) {
        screen = fragment
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.queryChanges.onNext(value as List<FavouriteItemModel>)
            // postValue can be called from a background thread such as the io scheduler.
            1 -> viewModel.itemsLiveData.postValue(value as List<FavouriteItemModel>)
            2 -> viewModel.currentLocation.onNext(Optional.of(value as GPSLocationModel))
            3 -> viewModel.queryChanges.onNext(value as List<FavouriteItemModel>)
            // Only the fragment constructor sets screen, so kind 5 built with the primary
            // constructor throws here.
            5 -> FavouritesActionFunction(screen!!, if (value is Throwable) 2 else 1)()
            else -> viewModel.queryChanges.onNext(value as List<FavouriteItemModel>)
        }
    }
}
