package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/**
 * The panel's selection as one end of a journey (the directions button): a stop, a place or an
 * agency's custom location, with the name the user gave it ([journeyNodeId]).
 */
sealed class JourneyNode {
    abstract val journeyNodeId: String?
}

data class TransitStopNode(val stop: TransitStopModel, override val journeyNodeId: String?) : JourneyNode()

data class PlaceNode(val place: PlaceModel, override val journeyNodeId: String?) : JourneyNode()

data class CustomLocationNode(val location: AgencyCustomLocationModel, override val journeyNodeId: String?) : JourneyNode()
