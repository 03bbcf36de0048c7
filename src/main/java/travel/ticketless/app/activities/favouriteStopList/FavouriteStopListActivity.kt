/*
 * Hosts the favourite stop list screen edge to edge, with its layout passed to the base
 * constructor. isEnabled always returns true, so the list fragment, reading the activity as
 * Validatable, applies its accessibility reset.
 */
package travel.ticketless.app.activities.favouriteStopList

import android.os.Bundle
import app.favourites.screens.Validatable
import app.util3.setAccessibilityLive
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivityFavouriteStopListBinding

class FavouriteStopListActivity : BaseNornerioActivity(R.layout.activity_favourite_stop_list), Validatable {
    private val binding: ActivityFavouriteStopListBinding by activityBinding(ActivityFavouriteStopListBinding::bind)

    override fun isEnabled(): Boolean
        = true

    override val isEdgeToEdge: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Goes through the back dispatcher so that any registered back callbacks see the press
        // first.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.setAccessibilityLive()
    }
}
