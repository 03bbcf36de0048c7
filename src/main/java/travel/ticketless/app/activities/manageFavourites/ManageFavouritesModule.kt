/*
 * Declares the Koin bindings for the manage favourites screen: an adapter exposed as
 * FavouritesAdapterBase, the fragment built through Koin's fragment factory, and the view model
 * exposed under its interface. The fragment's constructor takes FavouritesAdapterBase and
 * ComponentHolder, so ComponentHolder has to be resolvable from the Koin graph.
 */
package travel.ticketless.app.activities.manageFavourites

import app.manage.favourites.FavouritesAdapter
import favourites.FavouritesAdapterBase
import app.manage.favourites.ManageFavouritesViewModel
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import favourites.ManageFavouritesViewModelImpl
import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val manageFavouritesModule = module {
    // factoryOf gives each fragment instance a fresh adapter, which the fragment casts back to
    // FavouritesAdapter.
    factoryOf(::FavouritesAdapter) bind FavouritesAdapterBase::class
    fragmentOf(::ManageFavouritesFragment)
    // Binding to the interface lets activityViewModel<ManageFavouritesViewModel> resolve it; the
    // fragment then casts it to the implementation.
    viewModelOf(::ManageFavouritesViewModelImpl) bind ManageFavouritesViewModel::class
    // The screen's dialogs (the discard question, the save's error) in the activity's scope.
    scope<ManageFavouritesActivity> { bindDialogManager() }
}
