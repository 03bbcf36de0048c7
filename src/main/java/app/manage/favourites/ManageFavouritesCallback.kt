/*
 * Handles the manage-favourites fragment's stream values by kind. Kind 0 shows a new list of rows,
 * kind 1 stores the edit mode and kind 2 deletes one favourite. Any other kind saves an edited or
 * reordered list of favourites. Each branch casts its argument to the type its kind expects, so a
 * mismatched pairing throws ClassCastException.
 */
package app.manage.favourites

import android.view.View
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import extensions.currentTime
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import mappers.ItemMapper
import travel.nornerio.app.activities.manageFavourites.ManageFavouritesFragment

class ManageFavouritesCallback(
    val fragment: ManageFavouritesFragment,
    val kind: Int
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                val list = p1 as List<FavouriteListItem>
                val adapter = fragment.adapter as FavouritesAdapter
                // With no commit callback, the error view is hidden and the list shown right away,
                // before the diff has committed.
                adapter.differ.submitList(list, null)
                val binding = fragment.binding
                binding.errorView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                Unit
            }
            1 ->
            {
                // The value is nullable, so a null from the stream is stored as is.
                fragment.isEditMode = p1 as Boolean?
                Unit
            }
            2 ->
            {
                val event = p1 as DeleteEvent
                val viewModel = fragment.viewModel as ManageFavouritesViewModel
                val item = event.item
                // The item goes out on deleteSubject first. The favourites subject's first value
                // is then read on the io scheduler, mapped with ItemMapper(16, item) and passed to
                // view model callback kind 0. Adding the subscription to the view model's
                // disposables ends it when the view model is cleared.
                viewModel.deleteSubject.onNext(item)
                val selectedSubject = viewModel.favourites
                ObservableElementAtSingle(selectedSubject, 0, null).subscribeOn(Schedulers.io())
                    .map(ItemMapper(16, item))
                    .subscribeBy(onSuccess = ManageFavouritesViewModelCallback(viewModel, 0)::invoke)
                    .addTo(viewModel.disposables)
                // Feedback shows at once, without waiting for that asynchronous read.
                fragment.feedbackPresenter.show()
                Unit
            }
            else ->
            {
                val list = p1 as List<FavouriteItemModel>
                val viewModel = fragment.viewModel as ManageFavouritesViewModel
                val selectedSubject = viewModel.favourites
                // Nothing to publish when contents and order are unchanged
                val current = selectedSubject.value?.takeIf { it.size == list.size }
                if (current != null)
                {
                    // Items are paired by position, so a pure reorder fails the check at the first
                    // position that holds a different item.
                    val unchanged = list.zip(current).all { (first, second) ->
                        first == second && first.key() == second.key() && first.order() == second.order()
                    }
                    if (unchanged)
                    {
                        return Unit
                    }
                }
                // Order is renumbered from 1 by position. For example, a dragged list [C, A, B]
                // becomes C=1, A=2, B=3, each stamped with the current time from the view model's
                // clock.
                val reordered = list.mapIndexed { index, model ->
                    model.copyWith(order = index + 1, updatedAt = currentTime(viewModel.clock))
                }
                selectedSubject.onNext(reordered)
                // Loading is posted only after a new list has actually been published.
                viewModel.loadingLiveData.postValue(true)
                Unit
            }
        }
    }
}
