/*
 * Backs the mode-filter sheet with the GLOBAL store. init reads the active filter ids and the
 * prioritisation code into LiveData, the edits change only those LiveData, and save writes both
 * back under the same two keys. Every update uses postValue, so the new value lands on the main
 * thread later, and reads of value until then return the old one.
 */
package app.journey.filters

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.config.ComponentHolder
import app.support.DualAction
import app.util2.PreferenceReader
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.`StoreManager$StoreType`.GLOBAL
import app.store.StoreProvider

internal class JourneyFiltersViewModelImpl(
        application: Application,
        componentHolder: ComponentHolder,
        private val repository: StoreManager,
) : JourneyFiltersViewModel(application) {

    override val filters = MutableLiveData<List<FilterItem>>()
    override val prioritisation = MutableLiveData<MapRenderer?>()
    override val prioritisationEnabled =
            MutableLiveData(componentHolder.config.showSkedgoAlvaRioOptions)

    init {
        // A null or empty list means every filter is active.
        val activeFilters = PreferenceReader.getList<String>(repository.getStore(GLOBAL), "JOURNEY_FILTERS_ACTIVE")

        val modes = componentHolder.config.journeyPlanningModeFilters

        filters.postValue(modes.map {
            // For example, stored ["bus"] enables only the bus row, while null or an empty list
            // enables every row.
            FilterItem(it.id, getApplication<Application>().getString(it.nameResId), it.iconResId, activeFilters.isNullOrEmpty() || activeFilters!!.contains(it.id))
        })

        val i = DualAction.getInteger(repository.getStore(GLOBAL), "JOURNEY_PRIORITIZATION")
        // Codes 0 and 1 map to the same two items that save writes back. Any other value gives no
        // prioritisation.
        prioritisation.postValue(when (i) {
            0 -> DividerItem
            1 -> OperatorListAction
            else -> null
        })
    }

    override fun toggleFilter(filterItem: FilterItem) {
        filters.value?.let {
            // Matching uses full equality, so an item whose enabled flag differs from the current
            // list flips nothing. Before init's post arrives, value is null and the toggle is
            // dropped. The flipped copy keeps id, name and icon.
            filters.postValue(it.mapIndexed { _,  it ->
                if (it == filterItem) FilterItem(filterItem.id, filterItem.name, filterItem.icon, !filterItem.enabled ) else it
            })
        }
    }

    override fun setPrioritisation(item: MapRenderer?) {
        // Selecting the current item again clears it. For example, if DividerItem is set, picking
        // DividerItem gives null and picking OperatorListAction gives OperatorListAction.
        prioritisation.postValue(if (item == prioritisation.value) null else item)
    }

    override fun save() {
        // All enabled is stored as null, none enabled as an empty list.
        val value = filters.value?.let { if(it.all { it.enabled }) null else if(it.none { it.enabled }) emptyList() else it.filter { it.enabled }.map { it.id }  }
        // For example, bus on and rail off stores ["bus"]. If filters has no value yet, null is
        // stored, which init reads back as all enabled.
        PreferenceReader.putList(repository.getStore(GLOBAL), "JOURNEY_FILTERS_ACTIVE", value)
        DualAction.putInteger(repository.getStore(GLOBAL), "JOURNEY_PRIORITIZATION", when (prioritisation.value) {
            DividerItem -> 0
            OperatorListAction -> 1
            else -> null
        })
    }
}
