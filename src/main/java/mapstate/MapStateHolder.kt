package mapstate

import android.content.Context
import app.task.DeferredTask
import components.ComponentHolder
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlinx.serialization.json.Json
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationCategory

/**
 * The map's shared state, one per app: the custom location categories (read from the config once,
 * on first use) and the latest trip planning results, none until a trip is planned.
 */
class MapStateHolder(val context: Context, val settingsManager: ComponentHolder) : MapStateHolderContract {
    val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    val categories: Lazy<List<CustomLocationCategory>> = lazy(DeferredTask(10, this) as () -> List<CustomLocationCategory>)

    val tripPlanningResultsObservable: BehaviorSubject<Optional<Any>> = BehaviorSubject.createDefault(Optional.empty())
}
