package app.disruptions

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute

/**
 * The disruptions screen's navigation arguments, as Safe Args writes them: the disruptions to list
 * and the routes of the route row, each an optional parcel array.
 */
data class DisruptionsFragmentArgs(
    val disruptions: Array<Disruption>? = null,
    val routes: Array<SelectableTransitRoute>? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("disruptions", disruptions)
        putParcelableArray("routes", routes)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisruptionsFragmentArgs {
            bundle.classLoader = DisruptionsFragmentArgs::class.java.classLoader
            return DisruptionsFragmentArgs(
                BundleCompat.getParcelableArray(bundle, "disruptions", Disruption::class.java)?.map { it as Disruption }?.toTypedArray(),
                BundleCompat.getParcelableArray(bundle, "routes", SelectableTransitRoute::class.java)?.map { it as SelectableTransitRoute }?.toTypedArray(),
            )
        }
    }
}
