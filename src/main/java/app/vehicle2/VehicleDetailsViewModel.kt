/*
 * Builds the vehicle details panel state from the info panel's selection stream. Each selection
 * feeds two subjects: one holds an optional vehicle name used to fetch details from the
 * repository, the other an optional vehicle. Their latest values are combined through
 * VehicleDetailsMapper into a ViewState exposed as LiveData. All wiring happens in init and casts
 * source to ArrivalsController, so any other source fails at construction.
 */
package app.vehicle2

import android.content.Context
import androidx.lifecycle.LiveData
import app.infopanel.ClearEvent
import app.infopanel.InfoPanelDependencies
import app.resource.Success
import app.util2.LiveDataConverter
import components.ComponentHolder
import favourites.ArrivalsController
import geo.TicketStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import travel.tokens.VehicleDetailsMapper

class VehicleDetailsViewModel(
    val context: Context,
    val repository: ComponentHolder,
    val clock: Clock,
    private val source: InfoPanelDependencies,
    ticketStore: TicketStore
) : PanelStateListener {
    private val selectedSubject = BehaviorSubject.createDefault<Any>(Optional.empty<String>())
    /**
     * Starting at Success(null) lets combineLatest emit before any fetch completes.
     */
    private val detailsSubject = BehaviorSubject.createDefault<Any>(Success(null))
    override val state: LiveData<ViewState>

    init {
        val vehicleSubject = BehaviorSubject.createDefault<Any>(Optional.empty<Any>())
        val dependenciesImpl = source as ArrivalsController
        val sliderEvents = dependenciesImpl.selection
        // Filtered by title, so re-selecting an item with the same title triggers no new fetch.
        sliderEvents.distinctUntilChanged(ItemMapper.MODEL_MAPPER)
            .map(ItemMapper.NAME_MAPPER)
            .subscribe(selectedSubject)
        // Plain equality here, so vehicle updates under an unchanged title still reach the panel.
        sliderEvents.distinctUntilChanged().map(ItemMapper.ID_MAPPER).subscribe(vehicleSubject)
        // Reloads the details whenever the selected vehicle changes
        selectedSubject.switchMapSingle { selected ->
            @Suppress("UNCHECKED_CAST")
            (selected as Optional<String>).map { id ->
                repository.vehicleDetails(id, ticketStore).map(ItemMapper.MODEL_MAPPER_ALT)
            }.orElse(Single.just<Any>(Success(null)))
        }.subscribe(detailsSubject)

        // Both inputs are BehaviorSubjects with defaults, so a first state is emitted immediately.
        val combinedLiveData = Observable.combineLatest(vehicleSubject, detailsSubject) { vehicle: Any, details: Any ->
            VehicleDetailsMapper(this).apply(vehicle, details) as ViewState
        }
        state = LiveDataConverter.toLiveData(combinedLiveData)
    }

    override fun refresh() {
        // Re-emitting the current value re-runs the switchMapSingle, fetching details again for
        // the same vehicle.
        selectedSubject.value?.let { selectedSubject.onNext(it) }
    }

    override fun deselect() {
        (source as ArrivalsController).events.onNext(ClearEvent)
    }
}
