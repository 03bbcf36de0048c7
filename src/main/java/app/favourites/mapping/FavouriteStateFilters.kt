/*
 * Keeps only the foreground app state and combines a state with a flag by returning the flag; the
 * repository uses both companion instances.
 */
package app.favourites.mapping

import app.appstate.AppState
import appstate.AppStates.Foreground as ForegroundAppState
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate

class FavouriteStateFilters : Predicate<AppState>,
    BiFunction<AppState, Boolean, Boolean> {

    override fun test(state: AppState): Boolean = state == ForegroundAppState

    /**
     * The state is ignored, so a combined stream emits the latest flag.
     */
    override fun apply(state: AppState, stateIsForeground: Boolean): Boolean = stateIsForeground

    companion object {
        val stateFilter = FavouriteStateFilters()
        val stateCombiner = FavouriteStateFilters()
    }
}
