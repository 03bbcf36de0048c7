/*
 * Turns one-argument callbacks from the saved-stops list fragment into calls on the fragment's
 * actions, and kind chooses the behaviour. Kind 0 ignores its argument, reports a sign-in tap and
 * logs an analytics event. Any other kind treats the argument as a row event.
 */
package app.favourites.screens

import co.zenbevo.android.lib.analytics.logEvent
import rowevents.ActionClicked
import rowevents.RowClicked
import rowevents.RowEvent
import travel.nornerio.app.activities.favouriteStopList.FavouriteStopListFragment

class FavouriteStopListCallback(
    val fragment: FavouriteStopListFragment,
    val kind: Int
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any?
    {
        return when (kind)
        {
            0 ->
            {
                fragment.actions.onSignInTapped()
                logEvent(fragment.requireContext(), "saved_stops_sign_in_tapped")
                Unit
            }
            else ->
            {
                // The cast throws for any argument that is not a RowEvent, and row events other
                // than the two handled below are ignored.
                val event = p1 as RowEvent
                val actions = fragment.actions
                if (event is RowClicked) {
                    // Only the clicked row's id is passed on, not the row itself.
                    actions.onRowClicked(event.row.id)
                } else if (event is ActionClicked) {
                    actions.onActionClicked()
                }
                Unit
            }
        }
    }
}
