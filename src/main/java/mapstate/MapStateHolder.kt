package mapstate

import android.content.Context
import app.task.DeferredTask
import components.ComponentHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlinx.serialization.json.Json
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationCategory
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import app.util3.getNornerioPrefs

/**
 * The map's shared state, one per app: the custom location categories (read from the config once,
 * on first use) and the latest trip planning results, none until a trip is planned.
 */
class MapStateHolder(val context: Context, val settingsManager: ComponentHolder) : MapStateHolderContract {
    val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    val categories: Lazy<List<CustomLocationCategory>> = lazy(DeferredTask(10, this) as () -> List<CustomLocationCategory>)

    val tripPlanningResultsObservable: BehaviorSubject<Optional<Any>> = BehaviorSubject.createDefault(Optional.empty())

    /** The custom location filters as the map layers last set them; none until one is set. */
    val filtersSubject: BehaviorSubject<List<CustomLocationFiltersUseCase.Filter>> = BehaviorSubject.create()

    /** Each custom location category, shown unless its id is saved under CUSTOM_LOCATION_FILTERS. */
    fun currentFilters(): List<CustomLocationFiltersUseCase.Filter> {
        val hidden = context.getNornerioPrefs().getStringSet("CUSTOM_LOCATION_FILTERS", null) ?: emptySet()
        return categories.value.map { CustomLocationFiltersUseCase.Filter(it, it.categoryId !in hidden) }
    }

    /** Shows ([filter] enabled) or hides a category: saved first, then the new list goes out. */
    fun setFilter(filter: CustomLocationFiltersUseCase.Filter) {
        val preferences = context.getNornerioPrefs()
        val stored = preferences.getStringSet("CUSTOM_LOCATION_FILTERS", null) ?: emptySet()
        val id = filter.category.categoryId
        val updated = if (filter.enabled) stored - id else stored + id
        preferences.edit().putStringSet("CUSTOM_LOCATION_FILTERS", updated).apply()
        filtersSubject.onNext(currentFilters())
    }
}
