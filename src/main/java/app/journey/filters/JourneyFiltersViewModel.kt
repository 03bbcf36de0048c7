package app.journey.filters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Holds the mode filters and prioritisation choice; edits stay in memory until save persists them.
 */
abstract class JourneyFiltersViewModel (
    app: Application
) : AndroidViewModel(app) {

    abstract val filters: MutableLiveData<List<FilterItem>>
    abstract val prioritisation: MutableLiveData<MapRenderer?>
    abstract val prioritisationEnabled: MutableLiveData<Boolean>

    abstract fun toggleFilter(filterItem: FilterItem)
    abstract fun setPrioritisation(item: MapRenderer?)
    abstract fun save()

}
