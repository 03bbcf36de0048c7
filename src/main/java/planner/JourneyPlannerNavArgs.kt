package planner

import android.os.Bundle
import androidx.navigation.NavArgs
import co.zenbevo.android.lib.location.GPSLocationModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

/**
 * The journey planner's arguments, under the keys its directions (app.favourites.NavigateToJourneyPlanning)
 * write: node is the destination, currentLocation the user's location. location is the origin
 * search's first query; absent, it is empty.
 */
data class JourneyPlannerNavArgs(
    val node: NodeModel? = null,
    val currentLocation: GPSLocationModel? = null,
    val origin: NodeModel? = null,
    val journeyTime: JourneyTime? = null,
    val location: String = ""
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): JourneyPlannerNavArgs {
            bundle.classLoader = JourneyPlannerNavArgs::class.java.classLoader
            return JourneyPlannerNavArgs(
                node = bundle.get("destination") as NodeModel?,
                currentLocation = bundle.get("userLocation") as GPSLocationModel?,
                origin = bundle.get("origin") as NodeModel?,
                journeyTime = bundle.get("journeyTime") as JourneyTime?,
                location = bundle.getString("location") ?: ""
            )
        }
    }
}
