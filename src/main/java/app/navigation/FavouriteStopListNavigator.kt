package app.navigation

import android.app.Activity
import android.content.Intent
import app.favourites.screens.FavouritesListener
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.ticketless.app.activities.favouriteStopList.FavouriteStopListActivity
import travel.ticketless.app.activities.manageFavourites.ManageFavouritesActivity
import travel.ticketless.app.activities.susi.common.SusiActivity

class FavouriteStopListNavigator(
    private val activity: FavouriteStopListActivity,
) : FavouritesListener {

    override fun onItemSelected(favourite: FavouriteItemModel) {
        // Hands the chosen favourite back to the caller under "selected_favourite", then closes
        // this screen.
        activity.setResult(Activity.RESULT_OK,
            Intent().putExtra("selected_favourite", favourite))
        activity.finish()
    }

    override fun onRefresh() {
        ActivityNavigator.startActivity(activity,
            ManageFavouritesActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
    }

    /**
     * Opens SusiActivity with slide transitions. This screen is not finished.
     */
    override fun onCancel() {
        ActivityNavigator.startActivityForResult(
            null, activity, SusiActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
    }
}
