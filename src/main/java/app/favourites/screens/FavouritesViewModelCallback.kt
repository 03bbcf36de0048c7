/*
 * Routes one-argument callbacks into FavouritesViewModel's outputs, chosen by kind. Kinds 0 and 1
 * post to its loading and result LiveData, and kind 2 pushes a location fix into locationSubject.
 * Any other kind formats a string resource with the argument.
 */
package app.favourites.screens

import android.app.Application
import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional
import results.LoadResult

class FavouritesViewModelCallback(
    val viewModel: FavouritesViewModel,
    val kind: Int
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                viewModel.loading.postValue(p1 as Boolean)
                Unit
            }
            1 ->
            {
                viewModel.favouritesResult.postValue(p1 as LoadResult)
                Unit
            }
            2 ->
            {
                viewModel.locationSubject.onNext(Optional.of(p1 as GPSLocationModel))
                Unit
            }
            else ->
            {
                // This branch returns the formatted string rather than Unit.
                viewModel.getApplication<Application>().getString(2132018417, p1 as String)
            }
        }
    }
}
