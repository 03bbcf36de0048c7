package app.journey.nodelist

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

/**
 * The journey planner's state, shared by its map, panel and node-selection screens: the chosen
 * origin and destination, the journey time, and what the screens show.
 */
abstract class LanveNoViewModel(application: Application) : AndroidViewModel(application) {
    abstract val analyticsTracker: AnalyticsTracker

    /** The chosen origin, under the name the results screen shows and swaps it by. */
    val originSubject get() = originSelectionSubject
    val destinationSubject = BehaviorSubject.createDefault(Optional.empty<SelectNodeContract.NodeModel>())
    val originSelectionSubject = BehaviorSubject.createDefault(Optional.empty<SelectNodeContract.NodeModel>())
    val prioritizationSubject = BehaviorSubject.create<JourneyResultsContract.JourneyTime>()
    val refreshSubject = PublishSubject.create<Unit>()
    val viaSearchSubject = BehaviorSubject.create<String>()
    val trafficEnabled = MutableLiveData(false)

    val viaLiveData = MutableLiveData<SelectNodeModel>()
    val nodeLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Throwable>()
    val messageLiveData = MutableLiveData<Boolean>()
    /** Whether the panel's screen keeps it expanded and fixed (every screen but a journey's details). */
    val panelExpandedLiveData = MutableLiveData<Boolean>()
    val selectedJourney = MutableLiveData<JourneyModel>()
    val lifecycleLiveData = LiveEvent<Any>()
    val zoomEvent = LiveEvent<Unit>()

    /** The journey the planner map draws: the selected one. */
    val journeyOverlay: LiveData<JourneyModel> get() = selectedJourney

    /**
     * The selected journey as its details show it (JourneyDetailsCallback kind 2): its legs as the
     * details' segments, each with its most severe disruption, in the distance units the rider chose.
     */
    internal val journeyDetails: LiveData<app.journey.Journey>
        get() = selectedJourney.map { journey ->
            app.journey.Journey(journey.arrivalTime, journey.departureTime, journey.segments.map {
                app.journey.JourneySegment(it.arrivalTime, it.departureTime, it.start, it.end, it.mode, it.colorHexCode, it.label, it.distance,
                    it.polyline, it.summary, it.disruptions, it.disruptions.maxByOrNull { d -> d.severity ?: co.zenbevo.android.lib.transit_api.model.DisruptionSeverity.Medium },
                    it.customLinks, it.callingPoints)
            }, extensions.observeHybridDistanceUnits(null).blockingFirst(), journey)
        }

    /** What the map's journey layer draws for [journey]: the journey model itself (the layer builds its lines from it). */
    fun toMapItems(journey: JourneyModel?): JourneyModel? = journey

    abstract fun selectOrigin(node: SelectNodeContract.NodeModel)

    /** Both values are read before either subject is written; a missing one becomes empty on the other side. */
    fun swapNodes() {
        val origin = originSubject.value?.orElse(null)
        val destination = destinationSubject.value?.orElse(null)
        originSubject.onNext(Optional.ofNullable(destination))
        destinationSubject.onNext(Optional.ofNullable(origin))
    }

    /** Once the map is ready it zooms to the journey. */
    fun onMapReady() {
        zoomEvent.postValue(Unit)
    }

    fun toggleTraffic() {
        trafficEnabled.postValue(!(trafficEnabled.value ?: false))
    }

    /** The planner's message for an error, as its error mapper gives it. */
    fun errorMessage(error: Throwable): String =
        getApplication<Application>().getString(LanveNoErrorMapper().mapError(error, true).bodyRes)
}
