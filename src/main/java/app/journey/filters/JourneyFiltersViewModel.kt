/*
 * Base for the journey mode-filter sheet. Subclasses hold the filter rows, the chosen
 * prioritisation and whether prioritisation is offered, as LiveData, and they implement the edits.
 * This class merges the three values into one flow and routes sheet events to toggleFilter,
 * setPrioritisation or save.
 */
package app.journey.filters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

abstract class JourneyFiltersViewModel (
    app: Application
) : AndroidViewModel(app) {

    abstract val filters: MutableLiveData<List<FilterItem>>
    abstract val prioritisation: MutableLiveData<MapRenderer?>
    abstract val prioritisationEnabled: MutableLiveData<Boolean>

    abstract fun toggleFilter(filterItem: FilterItem)
    abstract fun setPrioritisation(item: MapRenderer?)
    abstract fun save()

    /** The three live values as one state for the Compose sheet; emits once all three are set. */
    val viewState: Flow<ModeFiltersViewState> by lazy {
        // This is lazy because the abstract LiveData are set in the subclass constructor, which
        // runs after this class's. Building the flow during construction would read them as null.
        combine(filters.asFlow(), prioritisation.asFlow(), prioritisationEnabled.asFlow(), ::ModeFiltersViewState)
    }

    fun onEvent(event: ModeFiltersEvent) {
        when (event) {
            is ModeFiltersEvent.FilterToggled -> toggleFilter(event.item)
            is ModeFiltersEvent.PrioritisationSelected -> setPrioritisation(event.item)
            ModeFiltersEvent.Done -> save()
        }
    }

}
