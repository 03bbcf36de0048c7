/*
 * Forwards one input into the view model chosen by caseId, mostly by posting it to one of its
 * LiveData fields, so it can be called off the main thread. LiveData's postValue keeps only the
 * last value if several arrive before the main thread handles them. Case 4 returns a new LiveData
 * built from two of the view model's fields, and case 8 feeds originSubject instead of a LiveData.
 */
package app.journey.nodelist

import androidx.lifecycle.map
import app.journey.planner.PlannerLambda
import app.journey.results.ResultsState
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import co.zenbevo.android.lib.lifecycle_utx.livedata.combineLatest
import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFilter
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel

class ViewModelLambda(
        private val viewModel: LanveNoViewModel2,
        private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {

                viewModel.nodeLiveData.postValue(input as ResultsState)
            }
            1 -> {

                val wasSuccessful = input as Boolean

                viewModel.searchResultsLiveData.postValue(wasSuccessful)
            }
            2 -> {

                val selectedModes = input as Optional<List<String>>

                // Example: for Optional of ["a", "b"] where only "a" is a JourneyModeFilter key,
                // that one filter is posted. Unknown names are dropped, and an empty Optional or
                // empty list posts an empty list.
                viewModel.navigationLiveData.postValue(selectedModes.orElse(null)?.takeIf(List<String>::isNotEmpty)?.mapNotNull { apiName -> JourneyModeFilter.entries.find { it.key == apiName } } ?: emptyList<JourneyModeFilter>())
            }
            3 -> {

                val plan = input as Optional<Int>

                // 0 and 1 pick a prioritization; any other number, or an empty Optional, posts
                // null.
                viewModel.loadingLiveData.postValue(when (plan.orElse(null)) {
                    0 -> AlvaRioPrioritization.LeastWalking
                    1 -> AlvaRioPrioritization.LeastTransfers
                    else -> null
                })
            }
            4 -> {

                val results = input as JourneyModel

                (viewModel.dismissedLiveData combineLatest viewModel.searchResultsLiveData).map(PlannerLambda(results, 19, viewModel))
            }
            5 -> {

                viewModel.dismissedLiveData.postValue(input as List<*>)
            }
            6 -> {

                viewModel.showTrafficLiveData.postValue(input as Boolean)
            }
            7 -> {

                viewModel.destinationLiveData.postValue(input as SelectNodeModel)
            }
            8 -> {

                val location = input as GPSLocationModel

                // The origin goes in as a current-location node through the subject, whereas the
                // else branch posts a chosen node to originLiveData.
                viewModel.originSubject.onNext(Optional.of(SelectNodeContract.NodeModel.CurrentLocation(location)))
            }
            else -> viewModel.originLiveData.postValue(input as SelectNodeModel)
        }
    }
}
