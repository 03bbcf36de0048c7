/*
 * Click handler for the manage favourites screen. Kind 0 takes the current list, runs it through
 * the insert mappers and FavouritesSaveFunction kind 1, and sends the result back to queryChanges.
 * Any other kind calls the fragment's onActionClicked.
 */
package app.manage.favourites

import android.view.View
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import travel.nornerio.app.activities.manageFavourites.ManageFavouritesFragment

class FavouritesClickListener(
    val fragment: ManageFavouritesFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel as ManageFavouritesViewModel
                // firstOrError takes one snapshot and errors if the stream completes empty, and
                // every step after it runs on the io scheduler.
                val disposable = viewModel.queryChanges
                    .firstOrError()
                    .observeOn(Schedulers.io())
                    .map(FavouritesListMappers.BEFORE_INSERT)
                    .flatMap(FavouritesSaveFunction(viewModel, 1))
                    .map(FavouritesListMappers.AFTER_INSERT)
                    .subscribeBy(onSuccess = FavouritesResultHandler(viewModel, 4))
                // Added to the view model's disposables so it is disposed along with them.
                viewModel.disposables += disposable
            }
            else -> fragment.onActionClicked()
        }
    }
}
