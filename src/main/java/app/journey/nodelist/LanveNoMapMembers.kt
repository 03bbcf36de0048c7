package app.journey.nodelist

import android.widget.ImageView
import com.google.android.gms.maps.GoogleMap
import org.koin.androidx.viewmodel.ext.android.getViewModel
import travel.ticketless.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.ticketless.app.databinding.FragmentJourneyPlannerMapBinding
import travel.ticketless.app.ui.googleMap.manager.GoogleMapJourneyManager

/*
 * The planner map's members as LanveNoLambda reads them where the classes keep them private or
 * under other names (the classes' bodies stay as written).
 */

/** The planner's view model, shared with the activity (the one the fragment's own viewModel is). */
val LanveNoMapFragment.viewModel: LanveNoViewModel
    get() = requireActivity().getViewModel<LanveNoViewModel>()

/** The map the journey manager draws on, once ready. */
val GoogleMapJourneyManager.map: GoogleMap?
    get() = journeyMap

/** The map's traffic button (the layout's fabJpTraffic). */
val FragmentJourneyPlannerMapBinding.trafficButton: ImageView
    get() = fabJpTraffic as ImageView

/** The map's my-location button (the layout's fabJpLocation). */
val FragmentJourneyPlannerMapBinding.myLocationButton: ImageView
    get() = fabJpLocation as ImageView

/** Where a plan request's journeys start (its origin). */
val co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest.departure
    get() = origin

/** Where a plan request's journeys end (its destination). */
val co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest.arrival
    get() = destination
